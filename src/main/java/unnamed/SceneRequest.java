/*
 * Sends JSON requests with an empty parameter object and no retries, to a URL built from a fixed
 * prefix plus the api path.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;

import org.json.JSONObject;

public class SceneRequest extends BaseNetRequest {

    protected SceneRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringHelper.getText("");
    }

    protected void sendRequest(String api, Response.Listener<JSONObject> successListener, Response.ErrorListener
            errorListener) {
        // The resolved URL replaces api and also serves as the request tag.
        api = getUrl(StringHelper.getText("") + api);
        JSONObject jo = new JSONObject();
        requestBuilder().setTag(api).setParams(jo).setSuccessListener(successListener).setErrorListener
                (errorListener).setRetryCount(0).build().request();
    }

}
