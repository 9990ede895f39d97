package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store: reads at once, writes collected until apply() or commit2().
 */
public final class SharedStore {

    private static final String APP_STORE = "scene_sdk_app_store";

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private SharedStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedStore getAppStore(Context context) {
        return new SharedStore(context.getSharedPreferences(APP_STORE, Context.MODE_PRIVATE));
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public void putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    public void putString(String key, String value) {
        editor().putString(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void apply() {
        editor().apply();
    }

    /** Writes at once; true when written. */
    public boolean commit2() {
        return editor().commit();
    }
}
