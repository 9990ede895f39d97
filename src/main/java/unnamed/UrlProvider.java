package unnamed;

import com.obraren.app.StringHelper;

/**
 * 用户协议、隐私政策页面地址
 */
public class UrlProvider {

    private UrlProvider() {
    }

    public static String getUserAgreementUrl() {
        return StringHelper.getText("");
    }

    public static String getPrivacyPolicyUrl() {
        return StringHelper.getText("");
    }
}
