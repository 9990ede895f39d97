/*
 * Saves one string and reads it back in a PrefsHelper store opened on the application context,
 * using the same StringHelper key for both.
 */
package unnamed;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class AdPreferenceStore {
    private final PrefsHelper store;
    public AdPreferenceStore() {
        store = new PrefsHelper(SceneAdSdk.getApplication(), StringHelper.getText(""));
    }
    public void saveValue(String val) {
        store.putString(StringHelper.getText(""), val);
    }
    public String loadValue() {
        return store.getString(StringHelper.getText(""));
    }
}
