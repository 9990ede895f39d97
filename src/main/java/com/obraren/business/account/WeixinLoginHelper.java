/*
 * Two WeChat steps built on outside SDKs. loginWithCallback asks AuthManager to authorize and maps
 * the result code onto the caller's AuthCallback, opening pages through PageRouter along the way.
 * fetchWeixinInfo asks the share SDK for the WeChat profile and copies the returned map into a new
 * WeixinLoginBean for the caller; it neither saves the bean nor fills serveAccessToken, so the
 * server token stays null on that path.
 */
package com.obraren.business.account;

import static com.obraren.app.StringHelper.getText;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obraren.tool.auth.AuthManager;
import com.obraren.tool.utils.SwitchableLogUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDialogUtils;
import unnamed.AuthCallback;
import unnamed.WeixinInfoCallback;
import unnamed.PageRouter;

/**
 * 微信登录帮助类
 */
public class WeixinLoginHelper {


    public void loginWithCallback(AuthCallback<JSONObject> callback) {
        AuthManager.INSTANCE.authorize(getText(""), (result) -> {
            SwitchableLogUtils.log(getText(""), getText("") + result.getCode());
            // The result code is put into this object, which is what onSuccess receives.
            JSONObject json = new JSONObject();
            try {
                json.put(getText(""), result.getCode());
                // Code 0 is handled as success and -2 as cancel; any other code has no case of its
                // own but still reaches onFinish below.
                switch (result.getCode()) {
                    case 0:
                        callback.onSuccess(json);
                        PageRouter.navigate(AppDialogUtils.getContext(), getText(""));

                        PageRouter.open(AppDialogUtils.getContext(), getText(""));

                        break;

                    case -2:
                        callback.onCancel();

                        PageRouter.open(AppDialogUtils.getContext(), getText(""));
                        break;
                    default:
                        break;
                }

                // Runs after every code, so a success also opens this page after the two above; it
                // is skipped only when put throws, because the catch bypasses it.
                callback.onFinish();
                PageRouter.open(AppDialogUtils.getContext(), getText(""));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // AuthManager's callback type expects a return value; null is returned in every case.
            return null;
        });
    }


    public void fetchWeixinInfo(@NonNull Activity activity, WeixinInfoCallback<WeixinLoginBean> callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                if (callback != null) {
                    // Each field is read from the SDK's result map by a key from getText; an
                    // absent key leaves that field null.
                    WeixinLoginBean bean = new WeixinLoginBean();
                    bean.openid = data.get(getText(""));
                    bean.uid = data.get(getText(""));
                    bean.accessToken = data.get(getText(""));
                    bean.refreshToken = data.get(getText(""));
                    bean.expiration = data.get(getText(""));
                    bean.name = data.get(getText(""));
                    bean.gender = data.get(getText(""));

                    bean.iconUrl = data.get(getText(""));
                    bean.city = data.get(getText(""));
                    bean.prvinice = data.get(getText(""));
                    bean.country = data.get(getText(""));

                    callback.onSuccess2(bean);
                }

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                if (callback != null) {
                    // A fixed message is passed; the Throwable from the SDK is not forwarded.
                    callback.onError(getText(""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

}
