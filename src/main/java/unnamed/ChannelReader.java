/*
 * Resolves the app's channel number and caches it in a static field. It first asks
 * WalleChannelUtils for a channel stored in the APK. If that is empty, it scans the APK's zip
 * entries for a name with a fixed prefix, splits that name, and keeps the second part only if it
 * parses as an int.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.StringHelper;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * <p>渠道号读取类</p>
 */
public class ChannelReader {

    public static String channel;
    private static final String ENTRY_PREFIX = StringHelper.getText("");
    private static String channelEntry;

    public static String getChannel(final Context context) {
        // Only a non-empty value short-circuits, so after an empty result every call asks Walle
        // again.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        //先通过Walle获取渠道号，如果有直接返回；否则从apk的条目名中解析
        String newChannel = WalleChannelUtils.getChannel(context);
        if (!TextUtils.isEmpty(newChannel)) {
            //渠道不为空，刷新渠道号
            channel = newChannel;
            return channel;
        }

        // The entry name is cached after one scan, even when it is empty, so the zip is not
        // reopened on later calls.
        if (channelEntry == null) {
            scanApkForChannel(context);
        }
        String[] split = channelEntry.split(StringHelper.getText(""));
        channel = "";
        // A name with no delimiter gives one part, so the channel stays empty.
        if (split.length >= 2) {
            channel = split[1];
        }
        // Non-numeric parts are dropped. An empty string also fails parseInt and stays empty.
        try {
            Integer.parseInt(channel);
        } catch (Exception e) {
            channel = "";
        }

        return channel;
    }

    private synchronized static void scanApkForChannel(Context context) {
        ZipFile zipFile = null;
        final String apkPath = context.getApplicationInfo().sourceDir;
        try {
            zipFile = new ZipFile(apkPath);
            final Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                final String entryName = entry.getName();
                // When several entries match, the last one in enumeration order wins.
                if (entryName.startsWith(ENTRY_PREFIX)) {
                    channelEntry = entryName;
                }
            }
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            // Guarantees a non-null value even when the APK cannot be opened, so the split in
            // getChannel cannot hit null.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }

    }
}
