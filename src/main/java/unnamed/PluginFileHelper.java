/*
 * Copies plugin files bundled in the assets into a storage directory and downloads plugin files
 * described by a PluginListBean. getStorageRoots supplies an external downloads directory and the
 * internal files directory. getPluginDir and getAssetDir pick one of these, falling back to the
 * internal one when the external one is absent or unreadable. The copy runs on a TaskExecutor
 * thread, only in the main process, and removes cached files no longer listed before copying new
 * ones. A download first reuses an existing file whose digest matches the bean's checksum;
 * otherwise DownloadManagerTask writes to a temporary path that is renamed on success.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.blankj.utilcode.util.ProcessUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>插件文件的拷贝、下载与校验</p>
 */
public class PluginFileHelper {

    /**
     * 插件文件名的默认后缀
     */
    public static final String defaultSuffix = StringHelper.getText("");

    /**
     * assets 中的插件目录名，也用作插件保存目录名
     */
    private static final String assetDir = StringHelper.getText("");

    /**
     * assets 插件拷贝目录名
     */
    private static final String cacheDirName = StringHelper.getText("");

    /**
     * 下载中的临时文件后缀
     */
    private static final String tempSuffix = StringHelper.getText("");


    /**
     * The private constructor means the class is used only through its static methods.
     */
    private PluginFileHelper() {
    }

    /**
     * 在后台线程中将 asset 中文件拷贝到应用目录，完成后在主线程执行 runnable
     *
     * @param context  上下文
     * @param runnable 完成后的回调，可为 null
     */
    public static void copyAssets(final Context context, final Runnable runnable) {
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                // In a non-main process this returns before the try block, so the runnable is
                // never posted.
                if (!isMainProcess(context)) {
                    return;
                }
                InputStream is = null;
                FileOutputStream fos = null;
                AssetManager assetsManager = context.getAssets();
                try {
                    // Each listed name under the assets plugin directory is copied as a single
                    // file of the same name.
                    String[] dirs = assetsManager.list(assetDir);

                    //清除原文件
                    cleanOldAssets(context, dirs);

                    // Cleanup has already run with this value, so a null list removes every cached
                    // file and then copies nothing.
                    if (null == dirs) {
                        return;
                    }

                    String parentDir = getAssetDir(context);
                    for (String dir : dirs) {
                        File targetFile = new File(parentDir + File.separator + dir);
                        // An existing target is skipped without comparison, so an asset changed
                        // under the same name is not copied again.
                        if (targetFile.exists()) {
                            LogUtils.logi(StringHelper.getText(""), StringHelper.getText("") + targetFile.getAbsolutePath() + StringHelper.getText(""));
                            continue;
                        }
                        // copied under a part name first, so only a whole copy stands under the target name
                        File partFile = new File(targetFile.getPath() + ".part");
                        partFile.createNewFile();
                        LogUtils.logi(StringHelper.getText(""), StringHelper.getText("") + targetFile.getAbsolutePath());
                        is = assetsManager.open(assetDir + File.separator + dir);
                        fos = new FileOutputStream(partFile);
                        // The stream is copied in 1024-byte chunks until read returns -1.
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        fos.flush();
                        partFile.renameTo(targetFile);
                    }
                } catch (IOException e) {
                    // An IOException stops the remaining copies, but the finally block still
                    // closes streams and posts the runnable.
                    e.printStackTrace();
                } finally {
                    closeQuietly(fos);
                    closeQuietly(is);
                    if (runnable != null) {
                        // The runnable is posted to the main thread whether the copy succeeded or
                        // failed.
                        MainThreadRunner.runOnMain(runnable);
                    }
                }
            }
        });

    }

    /**
     * Close failures are printed and swallowed, and null is accepted, so cleanup code can call
     * this without checks.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得插件在手机上的应用地址
     *
     * @param context 上下文
     * @return 插件文件在手机上应用地址
     */
    public static String getPluginDir(Context context) {

        // Index 0 is the external root, which may be an empty string, and index 1 is the internal
        // files root.
        String[] sdCardPathAry = getStorageRoots(context);
        String pluginDir = null;
        if (!android.text.TextUtils.isEmpty(sdCardPathAry[0])) {
            pluginDir = sdCardPathAry[0] + File.separator + assetDir;
        } else {
            pluginDir = sdCardPathAry[1] + File.separator + assetDir;
        }
        File pluginDirFile = new File(pluginDir);
        if (!pluginDirFile.exists()) {
            // mkdir creates only the last path segment, so this relies on the chosen root already
            // existing.
            pluginDirFile.mkdir();
        }

        // For example, if the external root is set but the directory under it cannot be read, the
        // path is rebuilt under the internal files root.
        if (!pluginDirFile.canRead()) {
            pluginDir = sdCardPathAry[1] + File.separator + assetDir;
            pluginDirFile = new File(pluginDir);
            if (!pluginDirFile.exists()) {
                pluginDirFile.mkdir();
            }
        }
        LogUtils.logi(StringHelper.getText(""), StringHelper.getText("") + pluginDir);
        return pluginDir;
    }

    /**
     * 获取 assets 插件的拷贝目录
     *
     * @param context 上下文
     * @return 拷贝目录路径
     */
    public static String getAssetDir(Context context) {
        String[] sdCardPathAry = getStorageRoots(context);
        String assetDir = null;
        if (!TextUtils.isEmpty(sdCardPathAry[0])) {
            assetDir = sdCardPathAry[0] + File.separator + cacheDirName;
        } else {
            assetDir = sdCardPathAry[1] + File.separator + cacheDirName;
        }
        File assetFile = new File(assetDir);
        if (!assetFile.exists()) {
            assetFile.mkdir();
        }

        if (!assetFile.canRead()) {
            // The local variable shadows the static field, so the field is named through the
            // class. The fallback uses the plugin directory name under the internal root, which is
            // the same path as getPluginDir's fallback.
            assetDir = sdCardPathAry[1] + File.separator + PluginFileHelper.assetDir;
            assetFile = new File(assetDir);
            if (!assetFile.exists()) {
                assetFile.mkdir();
            }
        }
        Log.i(StringHelper.getText(""), StringHelper.getText("") + assetDir);
        return assetDir;
    }

    /**
     * 下载插件列表中的文件
     *
     * @param context  上下文
     * @param pluginBean 插件描述 Bean
     * @param callback 回调
     */
    public static void downloadPlugin(final Context context,
                                      PluginListBean pluginBean, DownloadCallback callback) {

        String url = pluginBean.getUrl();
        String md5 = pluginBean.getMd5();
        final String pluginId = pluginBean.getId();
        String tempName = url.substring(url.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(tempName)) {
            if (callback != null) {
                callback.onFailure(StringHelper.getText(""));
            }
            return;
        }

        //补全或替换文件名后缀
        if (tempName.indexOf(StringHelper.getText("")) == -1) {
            // The default suffix is appended when the marker text is absent from the name.
            tempName += defaultSuffix;
        } else if (tempName.endsWith(StringHelper.getText(""))) {
            // replace swaps every occurrence of the matched text, not only the one at the end.
            tempName = tempName.replace(StringHelper.getText(""), defaultSuffix);
        }

        final String pluginDir = getPluginDir(context);
        final String jarFilePath = pluginDir + File.separator + tempName;

        File jarFile = new File(jarFilePath);
        // Canonical paths resolve ".." and links. Any name whose final path does not lie under the
        // plugin directory is refused before touching the disk.
        if (!isInsideDir(new File(pluginDir), jarFile)) {
            if (callback != null) {
                callback.onFailure(StringHelper.getText(""));
            }
            return;
        }
        if (jarFile.exists()) {
            LogUtils.logw(StringHelper.getText(""), StringHelper.getText("") + jarFile.getName());
            // computeMd5 returns an empty string on any error, which never equals a real checksum,
            // so an unreadable file is deleted and downloaded again. The bean's checksum must be
            // non-null for toLowerCase, and the comparison ignores case.
            String downloadMd5 = computeMd5(jarFile);
            String md5l = md5.toLowerCase();
            String downloadMd5l = downloadMd5.toLowerCase();
            //文件存在
            if (md5l.equals(downloadMd5l)) {
                if (callback != null) {
                    LogUtils.logw(StringHelper.getText(""), StringHelper.getText("") + jarFile.getName());
                    // is_new is false here because the file already on disk was reused.
                    callback.onSuccess(pluginId, jarFilePath, false);
                }
                return;
            } else {
                LogUtils.logw(StringHelper.getText(""), StringHelper.getText("") + jarFile.getName());
                jarFile.delete();
            }
        }

        final String cacheFilePath = jarFilePath + tempSuffix;
        File cacheFile = new File(cacheFilePath);
        // A stale temporary file from an earlier download is removed so the new download starts
        // empty.
        if (cacheFile.exists() && cacheFile.canWrite()) {
            cacheFile.delete();
        }

        // The task writes to the temporary path. The listener is attached before onStart; onData
        // reports a failure message, and onDataPair reports the id and written path.
        CameraCallback task = new DownloadManagerTask(context, pluginBean, cacheFilePath);
        task.onResult(new DataListener() {
            @Override
            public void onData(String message) {
                if (callback != null) {
                    callback.onFailure(message);
                }
            }

            @Override
            public void onDataPair(String id, String message) {
                // The temporary suffix is stripped by renaming the file, and the final path is
                // what onSuccess receives.
                String filePath = resolveFinalPath(message);
                LogUtils.logi(StringHelper.getText(""), StringHelper.getText("") + filePath);
                if (callback != null) {
                    callback.onSuccess(id, filePath, true);
                }
            }
        });
        LogUtils.logi(StringHelper.getText(""), StringHelper.getText("") + pluginBean.getUrl());
        task.onStart();
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The separator is appended so that a sibling like "plugins2" does not match
            // "plugins", and the directory itself does not count as inside.
            return filePath.startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private static String resolveFinalPath(String message) {
        File file = new File(message);
        // If the file is missing or not writable, the path is returned unchanged, still carrying
        // the temporary suffix. Otherwise every occurrence of the suffix is removed from the path.
        if (file.exists() && file.canWrite()) {
            File originFile = new File(message.replace(tempSuffix, ""));
            file.renameTo(originFile);
            return originFile.getAbsolutePath();
        } else {
            return file.getAbsolutePath();
        }
    }

    /**
     * 计算文件的 MD5
     *
     * @param file 文件
     * @return MD5 字符串
     */
    public static String computeMd5(File file) {
        FileInputStream is = null;
        // The empty string is what callers get for any failure, such as a missing file or an
        // unknown algorithm.
        String fileResultCode = "";
        try {
            byte[] fb = new byte[1024 * 8];
            MessageDigest digest = MessageDigest.getInstance(StringHelper.getText(""));
            is = new FileInputStream(file);
            int restLen;
            // The file is hashed in 8 KB chunks, so large files are never held in memory.
            while ((restLen = is.read(fb)) != -1) {
                digest.update(fb, 0, restLen);
            }

            byte[] byteSignfer = digest.digest();
            StringBuilder hexStringBuffer = new StringBuilder(byteSignfer.length * 2);
            for (byte b : byteSignfer) {
                // Masking with 0xff turns the signed byte into 0 to 255. Values below 0x10 get the
                // padding text first because toHexString gives a single digit for them; for
                // example, 0x0a gives "a".
                int val = b & 0xff;
                if (val < 0x10) {
                    hexStringBuffer.append(StringHelper.getText(""));
                }
                hexStringBuffer.append(Integer.toHexString(val));
            }
            fileResultCode = hexStringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
        }
        return fileResultCode;
    }

    /**
     * 是否在主进程内
     *
     * @param context 上下文
     * @return true 则为主进程
     */
    static boolean isMainProcess(Context context) {
        // The main process's name equals the package name. TextUtils.equals also handles a null
        // process name.
        if (TextUtils.equals(ProcessUtils.getCurrentProcessName(), context.getPackageName())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 异步拷贝 assets 中的插件文件
     *
     * @param context 上下文
     */
    public static void copyAssetsAsync(Context context) {
        // Same copy with no completion callback.
        copyAssets(context, null);
    }

    /**
     * 清理过期的 asset 文件
     *
     * @param dirs 插件列表
     */
    private static void cleanOldAssets(Context context, String[] dirs) {
        String cacheAssetDir = getAssetDir(context);
        File cacheAssetFile = new File(cacheAssetDir);
        // Nothing is removed when the cache directory is missing, is not a directory, or is not
        // writable.
        if (!(cacheAssetFile.exists() && cacheAssetFile.isDirectory() && cacheAssetFile.canWrite())) {
            return;
        }
        // An empty directory returns early, before any listing work.
        if (cacheAssetFile.list().length <= 0) {
            return;
        }

        File[] files = cacheAssetFile.listFiles();
        //插件列表为空时，移除所有文件
        if (dirs == null || dirs.length == 0) {
            // With no listed assets every entry is deleted. File.delete fails on a non-empty
            // subdirectory.
            for (File file : files) {
                file.delete();
            }
            LogUtils.logw(StringHelper.getText(""), StringHelper.getText(""));
            return;
        }

        //插件列表中找不到的移除
        List<File> needDeleteFileList = new ArrayList<>();
        StringBuilder deleteFile = new StringBuilder();
        for (File file : files) {
            boolean needDel = true;
            for (String dir : dirs) {
                // A file is kept if its name matches any listed asset, or equals the fixed name
                // checked first.
                if (StringHelper.getText("").equals(file.getName()) || file.getName().equals(dir)) {
                    needDel = false;
                    break;
                }
            }
            if (needDel) {
                needDeleteFileList.add(file);
            }
        }
        // Deletions are collected first and done afterwards, and their names are joined for one
        // log line.
        for (File needDeleteFile : needDeleteFileList) {
            deleteFile.append(needDeleteFile.getName()).append(StringHelper.getText(""));
            needDeleteFile.delete();
        }
        if (needDeleteFileList.size() > 0) {
            LogUtils.logw(StringHelper.getText(""), StringHelper.getText("") + deleteFile.toString());
        } else {
            LogUtils.logi(StringHelper.getText(""), StringHelper.getText(""));
        }

    }

    /**
     * 返回 [外部下载目录（不可用时为空串）, 内部文件目录]
     */
    public static String[] getStorageRoots(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable. That case becomes
        // the empty string the callers test for.
        File sdCardFile = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String cacheDir = "";
        String filesDir = context.getFilesDir().getAbsolutePath();
        if (sdCardFile == null) {
            cacheDir = "";
        } else {
            cacheDir = sdCardFile.getAbsolutePath();
        }
        String[] sdCardPathAry = new String[]{cacheDir, filesDir};
        return sdCardPathAry;
    }

    /**
     * onSuccess gets is_new true after a fresh download and false when a matching file was reused;
     * onFailure gets a message.
     */
    public interface DownloadCallback {
        void onSuccess(String pluginId, String pluginPath, boolean is_new);

        void onFailure(String message);
    }
}
