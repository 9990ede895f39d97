/*
 * Runs WeChat login in two stages. startLogin saves the caller's callback and asks
 * WeixinLoginHelper for the WeChat user info, passing this object as the receiver. onSuccess2 then
 * sends that bean to the server through WiFiApiRequests.loginWeixin. On server success the server
 * token is copied onto the bean, the callback receives it, and the bean is cached locally and its
 * accessToken is passed to SceneAdSdk.updateUserIdentify. A cancel, a WeChat error or a server
 * failure each reach the callback's onFailure with a message.
 */
package unnamed;

import android.app.Activity;

import com.obraren.app.StringHelper;
import com.obraren.business.account.WeixinLoginBean;
import com.obraren.business.account.WeixinLoginCache;
import com.obraren.business.account.WeixinLoginHelper;
import com.obraren.business.net.WiFiApiRequests;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.SwitchableLogUtils;

public class WeixinLoginHandler implements ILoginHandler<WeixinLoginBean>, WeixinInfoCallback<WeixinLoginBean> {

    private final String logTag = getClass().getName();

    /**
     * Replaced by each startLogin call and null before the first, in which case results are
     * dropped without notice.
     */
    private ResultCallback<WeixinLoginBean> loginCallback;

    private void requestServeToken(WeixinLoginBean loginBean) {
        WiFiApiRequests.loginWeixin(new IResponse<WeixinLoginBean>() {
            @Override
            public void onSuccess(WeixinLoginBean response) {
                // Only serveAccessToken is taken from the server reply, and the other fields keep
                // the values from the WeChat step.
                loginBean.serveAccessToken = response.serveAccessToken;

                // The caller is notified before the bean is logged, saved locally and sent to
                // SceneAdSdk.
                if (loginCallback != null) {
                    loginCallback.onSuccess(loginBean);
                }

                SwitchableLogUtils.info(StringHelper.getText("") + loginBean.toString());
                //本地存储用户信息
                WeixinLoginCache.getInstance().save(loginBean);
                SceneAdSdk.updateUserIdentify(loginBean.accessToken);
            }

            @Override
            public void onFailure(String code, String message) {
                SwitchableLogUtils.error(StringHelper.getText(""));

                if (loginCallback != null) {
                    // The failure text combines the server message with the bean's openid.
                    String failMsg = StringHelper.getText("")
                            + message + StringHelper.getText("") + loginBean.openid;
                    loginCallback.onFailure(failMsg);
                }
            }
        }, loginBean);
    }

    @Override
    public void onSuccess2(WeixinLoginBean loginBean) {
        requestServeToken(loginBean);
    }

    @Override
    public void onCancel() {
        if (loginCallback != null) {
            loginCallback.onFailure(StringHelper.getText(""));
        }
    }

    @Override
    public void onError(String message) {
        if (loginCallback != null) {
            loginCallback.onFailure(StringHelper.getText("") + message);
        }
    }

    @Override
    public void startLogin(Activity activity, ResultCallback<WeixinLoginBean> callback) {
        // A null activity returns without storing or calling the callback, so the caller gets
        // neither success nor failure.
        if (activity == null) {
            SwitchableLogUtils.warn(logTag, StringHelper.getText(""));
            return;
        }

        loginCallback = callback;
        new WeixinLoginHelper().fetchWeixinInfo(activity, this);
    }
}
