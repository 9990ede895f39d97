/*
 * Singleton that loads one ad through SceneRequest, validates it and reports the result on the
 * main thread. requestHdAd parses one string field of the response into an HdAdBean with fastjson.
 * It fails if the bean is null or has no jump protocol, and otherwise wraps the bean in HdAdData
 * for onAdLoaded. Every outcome reaches the listener through MainThreadRunner.post, and a null
 * listener receives nothing. reportUrl sends a GET to the given URL and only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdBean;
import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.obraren.sceneadsdk.base.net.NetManager;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class HdAdManager {
    private final static String logTag = StringHelper.getText("");

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static HdAdManager instance = null;
    private Context context;
    private final SceneRequest requester;

    private HdAdManager(Context context) {
        // Keeps the application context, so the singleton does not hold on to a caller's activity.
        this.context = context.getApplicationContext();
        requester = new SceneRequest(this.context);
    }

    /**
     * Only the first caller's context is used; later calls return the same instance whatever
     * context they pass.
     */
    public static HdAdManager getInstance(Context context){
        if(instance == null){
            synchronized (HdAdManager.class){
                if(instance == null){
                    instance = new HdAdManager(context);
                }
            }
        }
        return instance;
    }

    public void requestHdAd(String url, HdAdListener listener){
        requester.sendRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optString gives an empty string for a missing field, and fastjson returns null
                // for empty text, which leads into the first failure case below.
                HdAdBean adBean = JSON.parseObject(response.optString(StringHelper.getText("")), HdAdBean.class);
                if(adBean == null){
                    notifyFail(listener, StringHelper.getText(""));
                    return;
                }
                if(TextUtils.isEmpty(adBean.getJumpProtocol())){
                    notifyFail(listener, StringHelper.getText(""));
                    return;
                }
                if(listener != null){
                    // The bean and listener are captured here, and the ad data is built on the
                    // main thread before delivery.
                    MainThreadRunner.post(new Runnable() {
                        @Override
                        public void run() {
                            HdAdData adData = new HdAdData(adBean, listener);
                            listener.onAdLoaded(adData);
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                notifyFail(listener, error.getMessage());
            }
        });
    }

    public void reportUrl(String reportUrl){
        // An empty or null URL is ignored without sending a request.
        if(TextUtils.isEmpty(reportUrl)){
            return;
        }
        NetManager.getInstance(context).add(new JsonObjectRequest(Request.Method.GET, reportUrl, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.logi(StringHelper.getText(""), StringHelper.getText(""));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.logi(StringHelper.getText(""), StringHelper.getText("") + error.getMessage());
            }
        }));
    }

    private void notifyFail(HdAdListener listener, String reason){
        LogUtils.logi(null, reason);
        if(listener == null){
            return;
        }
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(reason);
            }
        });
    }
}
