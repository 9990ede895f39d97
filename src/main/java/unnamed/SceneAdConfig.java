/*
 * Holds process-wide ad SDK settings in a lazily created singleton. Values live in two places: an
 * in-memory HashMap that is empty in every new process, and the persistent SharedStore app store.
 * Cache getters return a default when a key is absent: false for most flags, true for
 * isAdPrivacyAllowed and isStatusOk, and an empty string for text. Most stored setters write with
 * apply, while setInstanceFlag, saveFlagSync and setChannelFromName use commit2. isEnabled
 * combines isEnabledByDefault with a stored instance flag, and setInstanceFlag posts the
 * recomputed eligibility as a sticky EnabledFlag event on the default EventBus.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.debug.DebugConfigStore;
import com.obraren.tool.utils.DeviceIdConfig;
import com.obraren.tool.utils.DeviceIdUtils;
import com.obraren.tool.utils.SwitchableLogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 配置类
 */
public class SceneAdConfig {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile SceneAdConfig instance;

    private final String adPrivacyKey = StringHelper.getText("");

    private final String tokenKey = StringHelper.getText("");

    private final String mediaExtraInfoKey = StringHelper.getText("");

    private final String boolKeyD = StringHelper.getText("");

    private final String instanceFlagKey = StringHelper.getText("");

    private static final Set<String> skipKeys = new HashSet<>();
    private final String boolKeyC = StringHelper.getText("");

    private static final String flagKey = StringHelper.getText("");

    /**
     * Values are Booleans or Strings under the key fields, and getters cast without checking, so
     * putting the wrong type under a key fails with ClassCastException when it is read.
     */
    private HashMap<String, Object> cache = new HashMap<>();

    private final String launchFlagKey = StringHelper.getText("");

    private final String loggedInKey = StringHelper.getText("");

    private PostInterceptor listener;

    private static Boolean cachedEnabled = null;

    private final String extraFlagKey = StringHelper.getText("");

    private final String debugModeKey = StringHelper.getText("");

    static {
        skipKeys.add(StringHelper.getText(""));
        skipKeys.add(StringHelper.getText(""));
        skipKeys.add(StringHelper.getText(""));
        skipKeys.add(StringHelper.getText(""));
        skipKeys.add(StringHelper.getText(""));
        skipKeys.add(StringHelper.getText(""));
    }

    /**
     * Integer.valueOf receives the char widened to its character code, not its digit value. A
     * device id ending in '7' gives 55, which is odd, so the result is false. For '0' to '9' the
     * parity matches the digit because '0' is 48. An empty or missing id returns false.
     */
    public static boolean isEvenDeviceId(Context context) {
        String deviceId = getDeviceId(context);
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        int lastCharNum = Integer.valueOf(deviceId.charAt(deviceId.length() - 1));
        return lastCharNum % 2 == 0;
    }

    private static String getDeviceId(Context context) {
        // A custom id takes priority over the disable setting, and when Android ID is disabled the
        // empty result makes isEvenDeviceId return false.
        if (DeviceIdConfig.useCustomId()) {
            return Machine.getDeviceAndroidId(context);
        } else if (SceneAdSdk.isDisableAndroidId()) {
            return "";
        } else {
            return DeviceIdUtils.getDeviceId(context);
        }
    }

    public static SceneAdConfig getInstance() {
        if (instance == null) {
            // Checks a second time under the class lock, so two threads that both saw null still
            // create only one instance.
            synchronized (SceneAdConfig.class) {
                if (instance == null) {
                    instance = new SceneAdConfig();
                }
            }
        }
        return instance;
    }

    public String getMediaExtraInfo() {
        String data = "";
        if (cache.containsKey(mediaExtraInfoKey)) {
            data = (String) cache.get(mediaExtraInfoKey);
        }
        return data;
    }

    public boolean isAdFlagD() {
        if (cache.containsKey(boolKeyD)) {
            return (Boolean) cache.get(boolKeyD);
        }
        return false;
    }

    /**
     * apply writes to disk asynchronously, and returning this allows the stored setters to be
     * chained.
     */
    public SceneAdConfig setLaunchFlag(boolean flag) {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        sharedStore.putBoolean(StringHelper.getText(""), flag);
        sharedStore.apply();
        return this;
    }

    public boolean isLoggedIn() {
        boolean ret = false;
        if (cache.containsKey(loggedInKey)) {
            ret = (Boolean) cache.get(loggedInKey);
        }
        return ret;
    }

    /**
     * The token goes into both the cache and the store, but hasToken and getTokenValue read only
     * the cache. After a restart they report no token until setToken is called again, even though
     * the stored copy survives.
     */
    public void setToken(String token) {
        cache.put(tokenKey, token);
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        sharedStore.putString(StringHelper.getText(""), token);
        sharedStore.apply();
    }

    public void setListener(PostInterceptor listener) {
        this.listener = listener;
    }

    public void setMediaExtraInfo(String mediaExtraInfo) {
        cache.put(mediaExtraInfoKey, mediaExtraInfo);
    }

    /**
     * Defaults to true when the key was never cached, unlike the other cache flags.
     */
    public boolean isStatusOk() {
        boolean ret = true;
        if (cache.containsKey(debugModeKey)) {
            ret = (Boolean) cache.get(debugModeKey);
        }
        return ret;
    }

    public boolean isUserOptOut() {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        return sharedStore.getBoolean(StringHelper.getText(""), false);
    }

    @Nullable
    public String getStringPref() {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        return sharedStore.getString(StringHelper.getText(""), null);
    }

    /**
     * A stored true for this key overrides everything and returns false, and otherwise eligibility
     * is whatever isEnabled says.
     */
    public boolean isDeviceEligible() {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        boolean isOpAd = sharedStore.getBoolean(StringHelper.getText(""), false);
        if (isOpAd) {
            return false;
        }
        return isEnabled();
    }

    public boolean hasToken() {
        return cache.containsKey(tokenKey);
    }

    public String getCachedKey() {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        return sharedStore.getString(StringHelper.getText(""), "");
    }

    public boolean isSdkEnabled() {
        return isEnabled();
    }

    public boolean isFlagKeySet() {
        boolean ret = false;
        if (cache.containsKey(flagKey)) {
            ret = (Boolean) cache.get(flagKey);
        }
        return ret;
    }

    public boolean isOptedOut() {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        return sharedStore.getBoolean(StringHelper.getText(""), false);
    }

    /**
     * Because isEnabledByDefault returns true, this first check never returns false in the code
     * shown.
     */
    public boolean isEnabled() {
        if (!isEnabledByDefault()) {
            return false;
        }

        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        // A stored instance flag wins whenever present, so after setInstanceFlag(false) this
        // returns false, and with nothing stored it returns true.
        if (sharedStore.contains(instanceFlagKey)) {
            return sharedStore.getBoolean(instanceFlagKey, true);
        } else {
            return isEnabledByDefault();
        }

    }

    /**
     * The count is stored as its decimal string, so 12 becomes "12".
     */
    public void logStatus(int uv) {
        DebugConfigStore.getInstance().put(StringHelper.getText(""), String.valueOf(uv));
    }

    public boolean isBoolKeyC() {
        if (cache.containsKey(boolKeyC)) {
            return (Boolean) cache.get(boolKeyC);
        }
        return false;
    }

    public SceneAdConfig setPrefFlagA(boolean flag) {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        sharedStore.putBoolean(StringHelper.getText(""), flag);
        sharedStore.apply();
        return this;
    }

    /**
     * Uses commit2 instead of apply, so the write is made synchronously before the method returns.
     */
    public void saveFlagSync(boolean flagKey) {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        sharedStore.putBoolean(StringHelper.getText(""), flagKey);
        sharedStore.commit2();
    }

    public SceneAdConfig setFlagKey(boolean flag) {
        cache.put(flagKey, flag);
        return this;
    }

    public void setAdPrivacy(boolean privacy) {
        cache.put(adPrivacyKey, privacy);
    }

    /**
     * Privacy defaults to allowed until setAdPrivacy stores a value in this process.
     */
    public boolean isAdPrivacyAllowed() {
        boolean privacy = true;
        if (cache.containsKey(adPrivacyKey)) {
            privacy = (Boolean) cache.get(adPrivacyKey);
        }
        return privacy;
    }

    public void setBoolKeyC(boolean bln) {
        cache.put(boolKeyC, bln);
    }

    public String getStoredValue() {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        return sharedStore.getString(StringHelper.getText(""), "");
    }

    public SceneAdConfig setPrefFlagB(boolean flag) {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        sharedStore.putBoolean(StringHelper.getText(""), flag);
        sharedStore.apply();
        return this;
    }

    /**
     * Logs the new value before persisting it with apply.
     */
    public void updateDebugMode(boolean value) {
        SwitchableLogUtils.debug(StringHelper.getText(""), StringHelper.getText("") + value);

        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        sharedStore.putBoolean(StringHelper.getText(""), value);
        sharedStore.apply();
    }

    public boolean isPrefEnabled() {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        return sharedStore.getBoolean(StringHelper.getText(""), false);
    }

    public boolean isPrefDefaultTrue() {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        return sharedStore.getBoolean(StringHelper.getText(""), true);
    }

    public PostInterceptor getListener() {
        return listener;
    }

    public SceneAdConfig setInstanceFlag(boolean flag) {
        // Since this check is always true, the flag is always written and the event always posted.
        if (isEnabledByDefault()) {
            SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
            sharedStore.putBoolean(instanceFlagKey, flag);
            // The flag is committed synchronously so that isDeviceEligible, which reads the store,
            // sees the new value. Otherwise the posted event could carry the old state.
            sharedStore.commit2();

            boolean deviceStatus = isDeviceEligible();
            // A sticky post keeps the latest EnabledFlag for subscribers that register later.
            EventBus.getDefault().postSticky(new EnabledFlag(deviceStatus));
        }

        return this;
    }

    public int getChannelId() {
        String channelIdStr = DebugConfigStore.getInstance().get(StringHelper.getText(""), StringHelper.getText(""));
        // parseInt throws NumberFormatException if the stored or default string is not an integer.
        int channelId = Integer.parseInt(channelIdStr);
        if (channelId == 0) {
            // A channel of 0 falls back to the app's own version code.
            channelId = AppUtils.getAppVersionCode(Utils.getApp().getPackageName());
        }
        return channelId;
    }

    public SceneAdConfig setChannelFromName(String channelName) {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        // A null or empty name stores false, and otherwise the stored value is whether the name
        // contains the given marker.
        sharedStore.putBoolean(StringHelper.getText(""), !TextUtils.isEmpty(channelName) && channelName.contains(StringHelper.getText("")));
        sharedStore.commit2();
        return this;
    }

    public boolean isStoredFlagA() {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        return sharedStore.getBoolean(StringHelper.getText(""), false);
    }

    public void saveTrimmedValue(String input) {
        // Null and empty input leave the stored value unchanged. Whitespace-only input passes this
        // check and is stored as an empty string after trim.
        if (TextUtils.isEmpty(input)) {
            return;
        }

        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        sharedStore.putString(StringHelper.getText(""), input.trim());
        sharedStore.apply();
    }

    public void setBoolKeyD(boolean bln) {
        cache.put(boolKeyD, bln);
    }

    public String getTokenValue() {
        // Returns "" when no token was cached, but returns null if setToken(null) was called,
        // because the key then exists.
        String value = "";
        if (cache.containsKey(tokenKey)) {
            value = (String) cache.get(tokenKey);
        }
        return value;
    }

    public void saveStringValue(String value) {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        sharedStore.putString(StringHelper.getText(""), value);
        sharedStore.apply();
    }

    public boolean isStoredFlagB() {
        SharedStore sharedStore = SharedStore.getAppStore(Utils.getApp());
        return sharedStore.getBoolean(StringHelper.getText(""), false);
    }

    /**
     * Fixed at true, which makes the default branches in isEnabled and setInstanceFlag always take
     * the same path.
     */
    private static boolean isEnabledByDefault() {
        return true;
    }
}
