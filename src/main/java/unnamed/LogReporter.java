/*
 * Sends a single event record to a remote logging endpoint. getHost picks the host from the module
 * service's net mode, and reportEvent builds a JSON body from the time, name and description plus
 * the web user agent. It then issues the request through the base class's request builder, and the
 * outcome is only written to the log.
 */
package unnamed;

import android.content.Context;

import c.x.s.InsideGuideService;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class LogReporter extends BaseNetRequest{

    /**
     * Built by appending StringHelper text to InsideGuideService.TAG and shared by both response
     * listeners.
     */
    private static final String logTag = InsideGuideService.TAG + StringHelper.getText("");

    LogReporter(Context context) {
        super(context);
    }

    @Override
    protected String getHost() {
        // Net modes 0, 2 and 3 each select their own host, and mode 1 or any other value falls
        // through to the final return.
        IModuleSceneAdService module = ServiceManager.getService(IModuleSceneAdService.class);
        if (module.getNetMode() == 0){
            return StringHelper.getText("");
        }
        if (module.getNetMode() == 2){
            return StringHelper.getText("");
        }
        if (module.getNetMode() == 3){
            return StringHelper.getText("");
        }
        return StringHelper.getText("");
    }

    @Override
    protected String getFunName() {
        return StringHelper.getText("");
    }

    void reportEvent(final String eventName, final String eventDesc, final String time) {
        String url = getUrl(StringHelper.getText(""));
        JSONObject body = new JSONObject();
        // A JSONException is only printed, so the request still goes out carrying whatever keys
        // were put before the failure.
        try {
            body.put(StringHelper.getText(""), time);
            body.put(StringHelper.getText(""), eventName);
            body.put(StringHelper.getText(""), eventDesc);
            // Every event carries the user agent alongside the caller's three values.
            body.put(StringHelper.getText(""), Machine.getUserAgentWeb());
        } catch (JSONException e) {
            e.printStackTrace();
        }

                requestBuilder().setUrl(url).setParams(body)
                    .setSuccessListener(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            LogUtils.logd(logTag, StringHelper.getText(""));
                        }
                    })
                    .setErrorListener(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            LogUtils.loge(logTag, error.getMessage());
                        }
                    })
                    .setMethod(1).build().request();
    }

}
