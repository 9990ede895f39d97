package unnamed;

import android.app.Activity;

import com.obraren.app.StringHelper;
import com.obraren.business.account.WeixinLoginHelper;

import org.json.JSONObject;

/**
 * 账号登录：微信授权，结果以 JSON 交给调用方
 */
public class AccountLoginHandler implements ILoginHandler<JSONObject> {

    @Override
    public void startLogin(Activity activity, ResultCallback<JSONObject> callback) {
        new WeixinLoginHelper().loginWithCallback(new AuthCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onFailure(StringHelper.getText(""));
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
