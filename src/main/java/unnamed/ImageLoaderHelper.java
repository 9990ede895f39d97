/*
 * Configures the Universal Image Loader singleton and shares one set of display options.
 * initImageLoader() must run before images are loaded. It installs a disk cache under the SDK
 * image cache directory with a custom file-key generator, plus a downloader that turns network
 * IOExceptions into a null stream. It then initializes ImageLoader and passes the same directory
 * to BitmapSaver.cleanCacheDir.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.BaseApplicationProxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片加载帮助类
 */

public class ImageLoaderHelper {
    /**
     * Built once and shared, so every caller gets the same instance with memory and disk caching
     * enabled.
     */
    private static final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * 初始化图片加载器
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
               .diskCache(new DiskCache(new File(com.obraren.sceneadsdk.base.common.SdkConstants.FilePath.IMAGE_CACHE_DIR), null, new HashCodeKeyGenerator() {
                   @Override
                   public String generate(String imageUri) {
                       // Null or empty URIs all map to one fixed StringHelper key. Otherwise the
                       // key starts with the parent generator's result. The URI's last path
                       // segment, for example cat.png in .../img/cat.png, is appended unchanged
                       // only when BitmapSaver.filterFileName returns a non-null value that
                       // differs from it; otherwise a fixed suffix is appended.
                       if (imageUri != null && !TextUtils.isEmpty(imageUri)) {
                           String name = Uri.parse(imageUri).getLastPathSegment();
                           if (name != null) {
                               String reg = com.obraren.sceneadsdk.base.utils.BitmapSaver.filterFileName(name);
                               if (reg != null && !reg.equals(name)) {
                                   return super.generate(imageUri) + StringHelper.getText("") + name;
                               }
                           }
                           return super.generate(imageUri) + StringHelper.getText("");
                       } else {
                           return StringHelper.getText("");
                       }
                   }
               }))
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        // Catching the IOException here gives the loader a null stream instead of
                        // passing the error on.
                        try {
                            return super.getStreamFromNetwork(imageUri, extra);
                        } catch (IOException e) {
                            return null;
                        }
                    }
                })
                .build();
        ImageLoader.getInstance().init(config);
        com.obraren.sceneadsdk.base.utils.BitmapSaver.cleanCacheDir(com.obraren.sceneadsdk.base.common.SdkConstants.FilePath.IMAGE_CACHE_DIR);
    }

    public static DisplayImageOptions getOptions() {
        return options;
    }

    private static boolean hasStoragePermissions() {

        // True only when both StringHelper-named permissions are granted for the application
        // context from BaseApplicationProxy.
        return ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(), StringHelper.getText("")) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(),
                        StringHelper.getText("")) == PackageManager.PERMISSION_GRANTED;
    }

}
