/*
 * Keeps one JSONObject as text in a PrefsHelper store and rebuilds it on load.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPreferenceStore {
    private final PrefsHelper store = new PrefsHelper(SceneAdSdk.getApplication(), StringHelper.getText(""));

    public void save(JSONObject obj) {
        store.putString(StringHelper.getText(""), obj.toString());
    }

    public JSONObject load() {
        String data = store.getString(StringHelper.getText(""));
        JSONObject result;
        // Missing or empty text yields a new empty object. Text that fails to parse yields null
        // after the stack trace is printed, so callers must handle null.
        if (TextUtils.isEmpty(data)) {
            result = new JSONObject();
        } else {
            result = null;
            try {
                result = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
