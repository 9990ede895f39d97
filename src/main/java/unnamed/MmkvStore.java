/*
 * Lazily created singleton that routes every read and write to an MMKV store, either one named by
 * an id or the one named by DEFAULT_ID. initialize must run first: it keeps the Application needed
 * for migration and loads MMKV. configureEncryption and setMigrateFromSp set flags that getMmkv
 * reads again on each call, so they apply to whatever store is opened afterwards. Every accessor
 * goes through getMmkv, and every store is opened in multi-process mode.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.util.HashSet;
import java.util.Set;

public class MmkvStore {

    /**
     * Store id used by every method that takes no id parameter.
     */
    public static final String DEFAULT_ID = "wifi_mmkv";

    /**
     * When true, each getMmkv call copies the matching SharedPreferences into the store and then
     * clears them.
     */
    private boolean migrateFromSp;
    private boolean encrypted;
    /**
     * Passed to MMKV only while encrypted is true; otherwise stores are opened without a key.
     */
    private String cryptKey;
    private Application application;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private volatile static MmkvStore instance = null;

    /**
     * The unlocked null test skips synchronization once the instance exists. The second test
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static MmkvStore getInstance() {
        if (instance == null) {
            synchronized (MmkvStore.class) {
                if (instance == null) {
                    instance = new MmkvStore();
                }
            }
        }
        return instance;
    }

    private MmkvStore() {
    }

    public boolean containsKey(String key) {
        return getDefaultMmkv().contains(key);
    }

    public void setMigrateFromSp(boolean migrate) {
        this.migrateFromSp = migrate;
    }

    public int getIntFromId(String mmapid, String key, int defaultValue) {
        return getMmkv(mmapid).getInt(key, defaultValue);
    }

    public void putDouble(String key, double value) {
        getDefaultMmkv().encode(key, value);
    }

    /**
     * Returns 0 when the key is absent; getBoolean2, getFloat2 and getLong2 likewise fall back to
     * false or 0.
     */
    public int getInt2(String key) {
        return getDefaultMmkv().getInt(key, 0);
    }

    /**
     * Must run before any store is opened; the saved application is also what getMmkv reads the
     * SharedPreferences from during migration.
     */
    public void initialize(Application app) {
        this.application = app;

        // Used only on the KitKat branch, where MMKV is given an explicit directory under the
        // app's files dir.
        String rootDir = application.getFilesDir().getAbsolutePath() + "/mmkv";
        //兼容4.4设备
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            // On API 19 the native library is loaded through ReLinker's callback rather than
            // MMKV's own loader.
            MMKV.initialize(rootDir, libName -> ReLinker.loadLibrary(application, libName));
        } else {
            MMKV.initialize(application);
        }

    }

    /**
     * A null or empty id opens MMKV's default instance, not the DEFAULT_ID store; any other id
     * opens that named store. The crypt key is passed only when encrypted is set. For example,
     * getMmkv("") and getDefaultMmkv() reach two different stores.
     */
    public MMKV getMmkv(String id) {
        MMKV mmkv;
        if (TextUtils.isEmpty(id)) {
            mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, encrypted ? cryptKey : null);
        } else {
            if (encrypted) {
                mmkv = MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE, cryptKey);
            } else {
                mmkv = MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
            }
        }
        // Migration picks its source the same way as the store: empty id uses the default
        // SharedPreferences, any other id uses the preferences file with that name.
        if (migrateFromSp) {
            SharedPreferences sp;
            if (TextUtils.isEmpty(id)) {
                sp = PreferenceManager.getDefaultSharedPreferences(application);
            } else {
                sp = application.getSharedPreferences(id, Context.MODE_PRIVATE);
            }
            // Import and clear happen only when MMKV returned a store, so the preferences are kept
            // if it did not.
            if (mmkv != null) {
                mmkv.importFromSharedPreferences(sp);
                // The source is cleared after import so the same values are not copied again on
                // the next call while migration stays on.
                sp.edit()
                        .clear()
                        .apply();
            }
        }
        return mmkv;
    }

    public <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        return getDefaultMmkv().decodeParcelable(key, tClass);
    }

    public long getLongFromId(String mmapid, String key, long defaultValue) {
        return getMmkv(mmapid).getLong(key, defaultValue);
    }

    public boolean containsKeyIn(String id, String key) {
        return getMmkv(id).contains(key);
    }

    /**
     * Opens the store named "wifi_mmkv", which differs from MMKV's default instance returned for
     * an empty id.
     */
    public MMKV getDefaultMmkv() {
        return getMmkv(DEFAULT_ID);
    }

    public byte[] getBytesFromId(String mmapid, String key, byte[] defaultValue) {
        return getMmkv(mmapid).decodeBytes(key, defaultValue);
    }

    public double getDoubleFromId(String mmapid, String name, double defaultValue) {
        return getMmkv(mmapid).decodeDouble(name, defaultValue);
    }

    /**
     * Clears only the DEFAULT_ID store; stores opened under other ids keep their contents.
     */
    public void clearAll() {
        getDefaultMmkv().clear();
    }

    public void removeFromId(String mmapId, String key) {
        getMmkv(mmapId).remove(key);
    }

    public byte[] getBytes(String name) {
        return getDefaultMmkv().decodeBytes(name);
    }

    public double getDoubleWithDefault(String name, double defaultValue) {
        return getDefaultMmkv().decodeDouble(name, defaultValue);
    }

    public float getFloatFromId(String mmapid, String key, float defaultValue) {
        return getMmkv(mmapid).getFloat(key, defaultValue);
    }

    /**
     * Takes effect on the next getMmkv call, since the flags are read each time a store is opened.
     */
    public void configureEncryption(boolean encrypted, String key) {
        this.encrypted = encrypted;
        this.cryptKey = key;
    }

    public boolean getBoolean2(String name) {
        return getDefaultMmkv().getBoolean(name, false);
    }

    public int getIntWithDefault(String key, int defaultValue) {
        return getDefaultMmkv().getInt(key, defaultValue);
    }

    public double getDouble(String name) {
        return getDefaultMmkv().decodeDouble(name);
    }

    public String getStringWithDefault(String key, String defaultValue) {
        return getDefaultMmkv().getString(key, defaultValue);
    }

    public long getLongWithDefault(String key, long defaultValue) {
        return getDefaultMmkv().getLong(key, defaultValue);
    }

    public void remove3(String key) {
        getDefaultMmkv().remove(key);
    }

    public void putBooleanToId(String mmapId, String key, boolean value) {
        getMmkv(mmapId).putBoolean(key, value);
    }

    public float getFloat2(String name) {
        return getDefaultMmkv().getFloat(name, 0);
    }

    public void putParcelableToId(String mmapId, String key, Parcelable parcelable) {
        getMmkv(mmapId).encode(key, parcelable);
    }

    public Set<String> getStringSetWithDefault(String key, Set<String> defaultValue) {
        return getDefaultMmkv().getStringSet(key, defaultValue);
    }

    /**
     * A new empty set is built on every call, so each caller gets its own default.
     */
    public Set<String> getStringSetOrEmpty(String name) {
        return getDefaultMmkv().getStringSet(name, new HashSet<>());
    }

    public boolean getBooleanFromId(String mmapid, String key, boolean defaultValue) {
        return getMmkv(mmapid).getBoolean(key, defaultValue);
    }

    /**
     * Sets MMKV's log level for the whole library, not for a single store.
     */
    public void setLogLevel(MMKVLogLevel logLevel) {
        MMKV.setLogLevel(logLevel);
    }

    public void putFloat2(String name, float value) {
        getDefaultMmkv().putFloat(name, value);
    }

    public byte[] getBytesWithDefault(String key, byte[] defaultValue) {
        return getDefaultMmkv().decodeBytes(key, defaultValue);
    }

    public Set<String> getStringSetFromId(String mmapId, String key, Set<String> value) {
        return getMmkv(mmapId).getStringSet(key, value);
    }

    public void putBoolean2(String name, boolean value) {
        getDefaultMmkv().putBoolean(name, value);
    }

    public float getFloatWithDefault(String key, float defaultValue) {
        return getDefaultMmkv().getFloat(key, defaultValue);
    }

    public void putLong3(String name, long value) {
        getDefaultMmkv().putLong(name, value);
    }

    public void clearId(String mmapId) {
        getMmkv(mmapId).clear();
    }

    public String getStringFromId(String mmapid, String key, String defaultValue) {
        return getMmkv(mmapid).getString(key, defaultValue);
    }

    /**
     * The account store follows the same encryption and migration rules as any other id.
     */
    public MMKV getAccountMmkv() {
        return getMmkv("account_shared_file");
    }

    public void putFloatToId(String mmapId, String key, float value) {
        getMmkv(mmapId).putFloat(key, value);
    }

    public long getLong2(String name) {
        return getDefaultMmkv().getLong(name, 0);
    }

    public void putLongToId(String mmapId, String key, long value) {
        getMmkv(mmapId).putLong(key, value);
    }

    public void putInt2(String name, int value) {
        getDefaultMmkv().putInt(name, value);
    }

    public void putParcelable(String key, Parcelable value) {
        getDefaultMmkv().encode(key, value);
    }

    public void putStringSet2(String key, Set<String> value) {
        getDefaultMmkv().putStringSet(key, value);
    }

    public void putStringToId(String mmapId, String key, String value) {
        getMmkv(mmapId).putString(key, value);
    }

    public void putBytes(String key, byte[] value) {
        getDefaultMmkv().encode(key, value);
    }

    public void putString2(String name, String value) {
        getDefaultMmkv().putString(name, value);
    }

    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        return getDefaultMmkv().getBoolean(key,defaultValue);
    }

    /**
     * Returns an empty string, not null, when the key is absent.
     */
    public String getString2(String name) {
        return getDefaultMmkv().getString(name, "");
    }

    public void putStringSetToId(String mmapId, String key, Set<String> value) {
        getMmkv(mmapId).putStringSet(key, value);
    }

    public void putIntToId(String mmapId, String key, int value) {
        getMmkv(mmapId).putInt(key, value);
    }

}
