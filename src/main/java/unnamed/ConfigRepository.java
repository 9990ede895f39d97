package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.installReminder.data.ConfigData;
import com.obraren.sceneadsdk.base.net.CallbackDispatcher;
import com.obraren.sceneadsdk.base.net.NetRequester;
import com.obraren.sceneadsdk.base.net.NetUrls;
import com.obraren.sceneadsdk.base.net.RequestCallback;

import org.json.JSONObject;

public class ConfigRepository {

    private static final String requestPath = StringHelper.getText("");

    private static volatile ConfigRepository instance;

    private final Context appContext;


    private ConfigRepository(Context context) {
        this.appContext = context.getApplicationContext();
    }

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


    public void fetchConfig(RequestCallback<ConfigData> callback) {
        String url = NetUrls.getBaseHost() + requestPath;
        NetRequester.requestBuilder(appContext)
                .url(url)
                .success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ConfigData result = JSON.parseObject(response.toString(), ConfigData.class);
                        CallbackDispatcher.dispatchSuccess(callback, result);
                    }
                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CallbackDispatcher.dispatchFail(callback, error.getMessage());
                    }
                })
                .method(0)
                .build()
                .request();
    }



}
