package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import net.keep.NotificationConfig;

/**
 * Product configuration provider.
 */
public interface ToolConfig extends IProvider {
    int getDefaultIconRes();
    int getFlavorCode();
    Class<?> getMainActivityClass();
    String getAppName();
    String getAppId();
    String getChannelCode();
    String getChannelName();
    String getUserId();
    String getAppSecret();
    String getAppVersion();
    int getNetMode();
    int getVersionCode();
    String getPrdId();
    String getBuildType();
    String getDeviceModel();
    String getMarket();
    String getServerHost();
    String getPrivacyUrl();
    String getAgreementUrl();
    String getSdkVersion();
    String getSignature();
    String getUmengKey();
    String getUserAgent();
    int getRequestCode();
    NotificationConfig getNotificationConfig();
    String getOaid();
    String getCdid();
    boolean isDisableAndroidId();
    String getSecretKeyTag();
    Class<?> getSplashActivityClass();
    void init(Context context);
    List<Class<?>> getRegisteredClasses();
}
