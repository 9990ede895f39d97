/*
 * Keeps a lazily created singleton that issues network requests through RequestFactory against
 * URLs built by NetworkUrls.buildUrl. Most methods hand the outcome straight to a caller-supplied
 * IResponse. syncServerOffset handles its own response and stores the returned long in
 * preferences. reportEvent signs a JSON body before posting it.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.NetworkUrls;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouterServiceManager;
import com.obraren.tool.utils.PreferenceHelper;
import com.obraren.tool.utils.SwitchableLogUtils;

import org.json.JSONException;

@SuppressWarnings({"unchecked", "rawtypes", "Convert2Diamond", "WeakerAccess"})
public class RemoteConfigClient {

    private static RemoteConfigClient instance;

    private RemoteConfigClient() {

    }

    // The first call creates the instance inside a class-level lock. Later calls find it set and
    // return it without locking.
    public static RemoteConfigClient getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigClient.class) {
                if (instance == null) {
                    instance = new RemoteConfigClient();
                }
            }
        }
        return instance;
    }

    // A GET whose outcome is delivered directly to the caller's Boolean handler.
    public void requestBooleanFlag(IResponse<Boolean> flag) {
        RequestFactory.get(NetworkUrls.buildUrl(StringHelper.decode(""))).execute(flag);
    }

    // Runs only while the stored long is 0. After a successful response stores a nonzero value,
    // later calls return at once and send no request.
    public void syncServerOffset() {
        long lastSyncTime = PreferenceHelper.getLong(StringHelper.decode(""));
        if (lastSyncTime != 0L) {
            return;
        }
        RequestFactory.get(NetworkUrls.buildUrl(StringHelper.decode(""))).execute(new IResponse<JSONObject>() {
            @Override
            public void onFailure(String code, String msg) {
                // A failure is only logged, so the stored value stays 0 and the next call retries.
                SwitchableLogUtils.log(StringHelper.decode(""), msg);
            }

            @Override
            public void onSuccess(JSONObject response) {
                // The value read from the response is persisted, and that is what stops later
                // syncs.
                long time = response.getLong(StringHelper.decode(""));
                PreferenceHelper.putLong(StringHelper.decode(""), time);
            }
        });
    }

    // Builds a JSON body from the origin, the current time in milliseconds and an active flag,
    // signs it, and posts it as a single parameter. On a JSONException the stack trace is printed
    // and no request is sent.
    public void reportEvent(String eventOrigin, boolean isActive, IResponse<Object> response) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put(StringHelper.decode(""), eventOrigin);
            jsonObject.put(StringHelper.decode(""), System.currentTimeMillis());
            // The flag is inverted: true is sent as 0, and false as 1.
            jsonObject.put(StringHelper.decode(""), isActive ? 0 : 1);
            String body = SceneAdSdk.signRequestBody(jsonObject.toString());
            String url = StringHelper.decode("");
            RequestFactory.post(NetworkUrls.buildUrl(url)).addParam(StringHelper.decode(""), body).execute(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Posts a single parameter whose value comes from the router service.
    public void fetchRouterInfo(IResponse request) {
        RequestFactory.post(NetworkUrls.buildUrl(StringHelper.decode("")))
                .addParam(StringHelper.decode(""), RouterServiceManager.getInstance().getService().getParamValue())
                .execute(request);
    }

    // The key is appended to the decoded path as-is, with no encoding.
    public void fetchConfig(String key, IResponse<JSONObject> request) {
        RequestFactory.get(NetworkUrls.buildUrl(StringHelper.decode("") + key)).execute(request);
    }
}
