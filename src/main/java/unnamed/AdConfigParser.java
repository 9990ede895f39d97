/*
 * Turns an RSA-encrypted configuration JSON into per-key lists of values, and in debug builds logs
 * the decrypted form. Each top-level key maps to a ciphertext string. decryptValue decrypts it
 * with the class's private key through RSAUtils. The decrypted text is itself a JSON object, which
 * parseConfigList reads into a fixed-order list. logConfig and parseConfigMap share decryptValue
 * but handle failures differently.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigParser {
    /**
     * Reads four keys in the fixed order ks, tt, baidu, gdt, using "" for any missing key. Once
     * the JSONObject is built, all four adds happen, so the result has exactly four entries. If
     * configStr is not valid JSON, the exception is caught and the list comes back empty.
     */
    private static List<String> parseConfigList(String configStr) {
        List<String> intEcpmList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(configStr);

            String ks = jsonObject.optString(StringHelper.getText(""), "");
            String tt = jsonObject.optString(StringHelper.getText(""), "");
            String baidu = jsonObject.optString(StringHelper.getText(""), "");
            String gdt = jsonObject.optString(StringHelper.getText(""), "");

            intEcpmList.add(ks);
            intEcpmList.add(tt);
            intEcpmList.add(baidu);
            intEcpmList.add(gdt);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return intEcpmList;
    }

    /**
     * Does nothing unless the SDK is in debug mode.
     */
    public static void logConfig(String config) {
        if (!SceneAdSdk.isDebug()) {
            return;
        }
        JSONObject content;
        if (TextUtils.isEmpty(config)) {
            LogUtils.logw(null, StringHelper.getText(""));
            return;
        }

        try {
            content = new JSONObject(config);
            // Each non-empty value is replaced in place with its decrypted JSON object. If any
            // value decrypts to text that is not JSON, the catch discards all of them and only
            // "{}" is logged.
            for (Iterator<String> it = content.keys(); it.hasNext(); ) {
                String key = it.next();
                String value = content.optString(key);
                if (!TextUtils.isEmpty(value)) {
                    String realValue = decryptValue(value);
                    content.put(key, new JSONObject(realValue));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            content = new JSONObject();
        }
        String printStr = content.toString();
        LogUtils.logi(null, StringHelper.getText("") + printStr);
    }

    /**
     * Initialised once at class load and passed to RSAUtils.decryptByPrivate for every value.
     */
    private static final String privateKey = StringHelper.getText("");

    /**
     * 解析配置用
     * key 为广告位，value 为解密后按顺序取出的各项配置；某项没有配置时为空字符串
     */
    public static Map<String, List<String>> parseConfigMap(String config) {
        // Every key gets an entry, even when its value is empty or decrypts to nothing. For
        // example, {"p1":"<cipher>","p2":""} gives p1 four strings and p2 an empty list.
        Map<String, List<String>> intEcpmMap = new HashMap<>();

        if (TextUtils.isEmpty(config)) {
            return intEcpmMap;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(config);
            for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                String posId = it.next();
                String position = jsonObject.optString(posId);

                List<String> value = new ArrayList<>();
                if (!TextUtils.isEmpty(position)) {
                    String realValue = decryptValue(position);
                    if (!TextUtils.isEmpty(realValue)) {
                        value.addAll(parseConfigList(realValue));
                    }
                }
                intEcpmMap.put(posId, value);
            }
        } catch (JSONException e) {
            // Only building the outer JSONObject can throw here, so an invalid config yields an
            // empty map rather than a partial one.
            e.printStackTrace();
        }
        return intEcpmMap;
    }

    /**
     * Shared by logConfig and parseConfigMap, so the key lives in one place.
     */
    public static String decryptValue(String value) {
        return RSAUtils.decryptByPrivate(value, privateKey);
    }
}
