/*
 * Static helpers that persist a counter, a timestamp and a string, and that derive storage keys
 * from URLs. Each storage call builds a new PrefsHelper, using a file name and a key obtained
 * through StringHelper.getText. resetCountIfExpired depends on a time written earlier by saveTime,
 * because it never saves the time itself. A typical day check is therefore resetCountIfExpired,
 * then incrementCount, with saveTime called where the caller decides.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.utils.DateUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.File;

/**
 * 信息存储工具
 *
 */
public final class AdStorageHelper {

    /**
     * 获取保存的次数
     *
     * @param context 上下文对象
     * @return 保存的次数
     */
    static int getCount(Context context) {
        PrefsHelper prefsHelper = new PrefsHelper(context, StringHelper.getText(""));
        return prefsHelper.getInt(StringHelper.getText(""));
    }

    /**
     * 保存次数
     *
     * @param context 上下文对象
     * @param count   次数
     */
    private static void saveCount(Context context, int count) {
        PrefsHelper prefsHelper = new PrefsHelper(context, StringHelper.getText(""));
        prefsHelper.putInt(StringHelper.getText(""), count);
    }

    /**
     * 为次数加1
     *
     * @param context 上下文对象
     */
    static void incrementCount(Context context) {
        int count = getCount(context);
        // A stored value of 4 becomes 5, while a negative stored value restarts the count at 1
        // instead of being incremented.
        if (count >= 0) {
            saveCount(context, ++count);
        } else {
            saveCount(context, 1);
        }
    }


    /**
     * 获取保存的时间
     *
     * @param context 上下文对象
     * @return 保存的时间，未保存时为0
     */
    static long getSavedTime(Context context) {
        PrefsHelper prefsHelper = new PrefsHelper(context, StringHelper.getText(""));
        long saveTime = prefsHelper.getLong(StringHelper.getText(""));
        // Zero and negative stored values are clamped to 0, so callers see 0 both when nothing was
        // saved and when the saved value is not positive.
        if (saveTime <= 0) {
            saveTime = 0;
        }
        return saveTime;
    }

    /**
     * 保存时间
     *
     * @param context 上下文对象
     * @param time    时间
     */
    static void saveTime(Context context, long time) {
        PrefsHelper prefsHelper = new PrefsHelper(context, StringHelper.getText(""));
        prefsHelper.putLong(StringHelper.getText(""), time);
    }

    /**
     * 保存的时间与当前时间不在同一天时重置次数
     *
     * @param context 上下文对象
     */
    static void resetCountIfExpired(Context context) {
        long lastTime = getSavedTime(context);
        // When no time has been saved, now is used, so isSameDay is true and the count is kept
        // rather than reset.
        if (lastTime <= 0) {
            lastTime = System.currentTimeMillis();
        }
        boolean sDay = DateUtils.isSameDay(lastTime, System.currentTimeMillis());
        if (!sDay) {
            saveCount(context, 0);
        }
    }

    /**
     * 保存字符串数据
     *
     * @param context       上下文对象
     * @param datasJsonStr 字符串数据
     */
    static void saveString(Context context, String datasJsonStr) {
        PrefsHelper prefsHelper = new PrefsHelper(context, StringHelper.getText(""));
        prefsHelper.putString(StringHelper.getText(""), datasJsonStr);
    }

    /**
     * 获取保存的字符串数据
     *
     * @param context       上下文对象
     */
    public static String getSavedString(Context context) {
        PrefsHelper prefsHelper = new PrefsHelper(context, StringHelper.getText(""));
        String datasJsonStr = prefsHelper.getString(StringHelper.getText(""));
        return datasJsonStr;
    }



    /**
     * 对文件名Url编码并保留其后缀，为空或出错时返回空字符串
     *
     * @param fileNameWithUrl 文件名Url
     */
    static String buildEncodedKey(String fileNameWithUrl) {
        if (TextUtils.isEmpty(fileNameWithUrl)) {
            return "";
        }

        try {
            String urlStr = fileNameWithUrl;
            // When the separator text appears, only the part before its first occurrence is kept;
            // split treats that text as a regular expression.
            if (fileNameWithUrl.contains(StringHelper.getText(""))) {
                String[] urlStrs = fileNameWithUrl.split(StringHelper.getText(""));
                if (urlStrs.length > 0) {
                    urlStr = urlStrs[0];
                }
            }

            // Keeps the part from the last occurrence of this marker onward, and the marker itself
            // is included in the result.
            int i = urlStr.lastIndexOf(StringHelper.getText(""));
            if (i != -1) {
                urlStr = urlStr.substring(i);
            }

            String[] fileSplits = urlStr.split(StringHelper.getText(""));

            String suffix = "";
            // A suffix is built only when the split gives more than one piece, by joining the
            // marker text and the last piece; with one piece the key gets no suffix.
            if (fileSplits.length > 1) {
                suffix = StringHelper.getText("") + fileSplits[fileSplits.length - 1];
            }
            // The digest covers the whole original input, not the trimmed urlStr. Inputs that
            // differ only in the dropped part therefore still get different keys.
            fileNameWithUrl = EncodeUtils.digest(fileNameWithUrl);
            return fileNameWithUrl + suffix;
        } catch (Exception e) {
            // Any exception in trimming or digesting is logged, and the method falls through to
            // return "".
            LogUtils.loge(AdStorageHelper.class.getSimpleName(), e);
        }
        return "";
    }

    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径
     * @return true 存在; false 不存在
     */
    static boolean isExistingFile(String filePath) {
        // Null, empty and whitespace-only paths return false without touching the file system.
        if (filePath == null || filePath.trim().equals("")) {
            return false;
        }
        File file = new File(filePath);
        // A path that names a directory returns false, because the path must both exist and be a
        // regular file.
        return file.exists() && file.isFile();
    }

    /**
     * 返回applicationContext
     */
    public static Context getAppContext() {
        IModuleSceneAdService service = ServiceManager.getService(IModuleSceneAdService.class);
        return service.getApplicationContext();
    }

    /**
     * 判断字符串是否为 null 或长度为 0 或由空白符(whitespace) 构成
     */
    static boolean isBlank(@Nullable String str) {
        // The length check stops early for "", so trim only runs on non-empty strings.
        return str == null || str.length() == 0 || str.trim().length() == 0;
    }
}
