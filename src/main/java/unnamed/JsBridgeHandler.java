/*
 * Handles one kind of web bridge message. When the outer bean's ᆡ matches a key, its ᱍ payload is
 * read again as a nested JsBridgeBean: that bean's ᆡ picks an action and its ᱍ holds the action's
 * parameters. The actions start a login request, play or preload media through MediaPlayerCache,
 * switch the ShakeDetector on or off or set its threshold, or send the cached user icon and name
 * to SceneAdSdk. handle returns true when an action ran and false otherwise.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.starbaba.web.handle.JsBridgeBean;
import com.starbaba.web.handle.WebHandler;
import com.obraren.app.StringHelper;
import com.obraren.business.account.LoginRequests;
import com.obraren.business.account.WeixinLoginBean;
import com.obraren.business.account.WeixinLoginCache;
import com.obraren.business.module.shake.ShakeDetector;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.toolutil.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeHandler implements WebHandler {

    private static final String TAG = StringHelper.getKey("");

    @Override
    public boolean handle(final Context context, JsBridgeBean bean) {


        // Calling equals on the key means a null bean.ᆡ just fails the test and falls through to
        // return false.
        if (StringHelper.getKey("").equals(bean.ᆡ)) {
            // The payload is serialized back to JSON text and parsed again with fastjson, so its
            // nested ᆡ and ᱍ fields can be read the same way as the outer ones.
            JsBridgeBean jsBridgeBean = JSON.parseObject(bean.ᱍ.toJSONString(), JsBridgeBean.class);
            String action = jsBridgeBean.ᆡ;
            if (action.equals(StringHelper.getKey(""))) {
                //调用微信登录
                LoginRequests.requestWeixinLogin(ActivityUtils.getTopActivity(), new ResultCallback<WeixinLoginBean>() {
                    @Override
                    public void onSuccess(WeixinLoginBean weixinLoginBean) {
                        PageRouter.show(context, StringHelper.getKey(""));
                        LogUtils.logByOwner(JsBridgeHandler.this, StringHelper.getKey("") + weixinLoginBean.toString());
                    }

                    @Override
                    public void onFailure(String errMessage) {
                        PageRouter.show(context, errMessage);
                        LogUtils.logByOwner(JsBridgeHandler.this, StringHelper.getKey("") + errMessage);
                    }
                });
                // True here only means the login request was started. Success or failure is
                // reported later through the callback, which shows a page via PageRouter in both
                // cases.
                return true;
            } else if (action.equals(StringHelper.getKey(""))) {
                MediaPlayerCache.play(jsBridgeBean.ᱍ.getString(StringHelper.getKey("")));
                return true;
            } else if (action.equals(StringHelper.getKey(""))) {
                MediaPlayerCache.preload(jsBridgeBean.ᱍ.getString(StringHelper.getKey("")),
                        jsBridgeBean.ᱍ.getBoolean(StringHelper.getKey("")));
                return true;
            } else if (action.equals(StringHelper.getKey(""))) {
                //设置摇一摇是否开启
                boolean enable = jsBridgeBean.ᱍ.getBoolean(StringHelper.getKey(""));
                // Enabling goes through the shared instance, while the threshold below is set with
                // a static call.
                ShakeDetector.getInstance().updateSensorUsage(enable);
                return true;
            } else if (action.equals(StringHelper.getKey(""))) {
                //设置摇一摇阀值
                int threshold = jsBridgeBean.ᱍ.getInteger(StringHelper.getKey(""));
                ShakeDetector.setShakeThreshold(threshold);
                return true;
            } else if (action.equals(StringHelper.getKey(""))) {
                //发送用户信息
                JSONObject json = new JSONObject();
                try {
                    WeixinLoginBean loginBean = WeixinLoginCache.getInstance().getLoginBean();
                    json.put(StringHelper.getKey(""), loginBean.iconUrl);
                    json.put(StringHelper.getKey(""), loginBean.name);
                    LogUtils.logByTag(TAG, StringHelper.getKey("") + json.toString());
                    SceneAdSdk.notifyWebPageMessage(StringHelper.getKey(""), json.toString());
                    return true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }
}
