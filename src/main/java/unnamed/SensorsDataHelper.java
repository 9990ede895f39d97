/*
 * Sends events and user profile properties to the Sensors Analytics SDK. It mirrors each profile
 * key it sends into the account MMKV store, so a once-only update is skipped when every key has
 * already been stored. On a JSONException, setProfile removes the data's keys from the store
 * again.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.tool.utils.TimeUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>神策数据上报实体</p>
 */
public class SensorsDataHelper {

    /**
     * 事件上报
     *
     * @param event 事件名
     * @param data  事件数据
     */
    public static void trackEvent(String event, JSONObject data) {
        try {
            // SDK exceptions are printed and swallowed, so callers never see a failed track.
            SensorsDataAPI.sharedInstance().track(event, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将属性数据中的所有键值保存到本地
     *
     * @param data 属性数据
     */
    private static void saveProfileKeys(JSONObject data) throws JSONException {
        Iterator<String> iterator = data.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Values are stored as strings, but only the presence of each key is ever checked.
            MmkvStore.getInstance().getAccountMmkv().putString(key, String.valueOf(data.get(key)));
        }
    }


    /**
     * 判断属性数据中是否存在本地尚未保存的key
     *
     * @param data 属性数据
     * @return 存在未保存的key时返回true
     */
    private static boolean hasNewKeys(JSONObject data) {
        Iterator<String> iterator = data.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Returns on the first unsaved key. Empty data has no keys and yields false.
            if (!MmkvStore.getInstance().getAccountMmkv().contains(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 清除本地保存的对应key数据
     *
     * @param data 属性数据
     */
    private static void removeProfileKeys(JSONObject data) {
        Iterator<String> iterator = data.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            MmkvStore.getInstance().getAccountMmkv().remove(key);
        }
    }

    /**
     * 设置用户属性
     *
     * @param data 属性数据
     * @param once 为true时只在首次设置
     */
    public static void setProfile(JSONObject data, boolean once) {
        if (data == null) {
            return;
        }
        try {
            // For example, with once true and keys a and b, where only a is stored, the data is
            // still sent because b is new.
            if (once && !hasNewKeys(data)) {
                return;
            }
            // Mutates the caller's object. The timestamp key is also saved locally by the next
            // steps.
            data.put("sersors_insert_time", TimeUtils.getCurrentTime());
            if (once) {
                SensorsDataAPI.sharedInstance().profileSetOnce(data);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(data);
            }
            saveProfileKeys(data);
        } catch (JSONException e) {
            e.printStackTrace();
            // Dropping the keys lets a later once-only call send them again.
            removeProfileKeys(data);
        }
    }


}
