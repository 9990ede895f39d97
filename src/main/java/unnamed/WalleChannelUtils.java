package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * 包描述：Walle渠道信息相关工具类
 */
public final class WalleChannelUtils {
    private WalleChannelUtils() {
    }

    /**
     * 从apk中获取渠道号和附加参数。
     * @param context 上下文
     * @return 返回多渠道信息类
     */
    @Nullable
    public static com.meituan.android.walle.ChannelInfo getChannelInfo(@NonNull Context context) {
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        return com.meituan.android.walle.ChannelReader.get(new File(apkPath));
    }

    /**
     * 从 Android {@link Context} 上下文中获得 APK 路径，如果获取失败返回 null
     *
     * @param context Android {@link Context} 上下文
     * @return APK 路径
     */
    @Nullable
    private static String getApkPath(@NonNull Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) {
                return null;
            }
            return info.sourceDir;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 读取渠道名，若读取不到返回 null
     *
     * @param context 上下文
     * @return 渠道名
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        return getChannelOrDefault(context, null);
    }

    /**
     * 读取渠道名
     *
     * @param context    Android {@link Context} 上下文
     * @param defaultVal 默认渠道名
     * @return 渠道名，若出错返回 defaultVal 的值
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultVal) {
        com.meituan.android.walle.ChannelInfo channelInfo = getChannelInfo(context);
        if (channelInfo == null) {
            return defaultVal;
        }
        return channelInfo.getChannel();
    }

    /**
     * 获取渠道中进行的附加信息
     *
     * @param context 上下文
     * @param key     附加字段
     * @return key 对应的内容，如果没有值返回null
     */
    @Nullable
    public static String getExtraValue(@NonNull Context context, @NonNull String key) {
        Map<String, String> integerStringMap = getExtras(context);
        if (integerStringMap == null) {
            return null;
        }
        return integerStringMap.get(key);
    }

    /**
     * 获取渠道中进行的附加信息
     *
     * @param context 上下文
     * @return 整个附加信息的map
     */
    @Nullable
    public static Map<String, String> getExtras(@NonNull Context context) {
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        return com.meituan.android.walle.ChannelReader.getMap(new File(apkPath));
    }
}
