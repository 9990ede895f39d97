/*
 * Process-wide singleton that fetches a configuration from the server with a GET request and hands
 * the parsed ConfigData to a RequestListener. fetchConfig joins the base URL from NetUrlUtils with
 * a fixed path and sends the request through NetRequest. The Volley success and error callbacks
 * are then passed on to the caller through ListenerHelper.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.installReminder.data.ConfigData;
import com.obraren.sceneadsdk.base.net.ListenerHelper;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.net.RequestListener;

import org.json.JSONObject;

public class ConfigRepository {

    private static final String requestPath = StringHelper.getText("");

    private static volatile ConfigRepository instance;

    private final Context appContext;


    /**
     * Keeps only the application context, so the long-lived singleton does not hold on to an
     * Activity that was passed in.
     */
    private ConfigRepository(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Double-checked locking on the volatile field. Only the context from the first caller is
     * used; contexts passed on later calls are ignored.
     */
    public static ConfigRepository getInstance(Context context) {
        if(instance == null) {
            synchronized (ConfigRepository.class) {
                if(instance == null) {
                    instance = new ConfigRepository(context);
                }
            }
        }
        return instance;
    }


    public void fetchConfig(RequestListener<ConfigData> callback) {
        String url = NetUrlUtils.getBaseUrl() + requestPath;
        // Method 0 is Volley's GET. Each call sends a new request and returns at once, and the
        // result arrives later in one of the two callbacks.
        NetRequest.requestBuilder(appContext)
                .setUrl(url)
                .setSuccessListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The JSONObject is turned back into text so that fastjson can map it onto
                        // ConfigData.
                        ConfigData result = JSON.parseObject(response.toString(), ConfigData.class);
                        ListenerHelper.notifySuccess(callback, result);
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the error's message reaches the caller, and it may be null.
                        ListenerHelper.notifyFail(callback, error.getMessage());
                    }
                })
                .setMethod(0)
                .build()
                .request();
    }



}
