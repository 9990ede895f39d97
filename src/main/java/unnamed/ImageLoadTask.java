/*
 * Gathers what one Universal Image Loader load needs into final fields: source and target URIs,
 * memory-cache key, size, scale types, downloader, extra downloader data, sync flag and decoding
 * options. The constructor takes the scale type, extra data and sync flag from the display
 * options. It copies the decoding options into a new BitmapFactory.Options, so the task keeps its
 * own instance. Fields added in later API levels are copied only when the device supports them.
 * After construction the getters simply return the stored values.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageLoadTask {
    private final String uri;
    private final String memoryCacheKey;
    private final String targetUri;
    private final com.nostra13.universalimageloader.core.assist.ImageSize imageAware;
    private final ImageScaleType scaleType;
    private final ViewScaleType viewScaleType;
    private final ImageDownloader downloader;
    private final BitmapFactory.Options decodingOptions;
    private final Object extraData;
    private final boolean syncLoading;

    public ImageLoadTask(String uri, String memoryCacheKey, String targetUri, com.nostra13.universalimageloader.core.assist.ImageSize imageAware,
                         ViewScaleType viewScaleType, ImageDownloader downloader, com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions) {
        this.uri = uri;
        this.memoryCacheKey = memoryCacheKey;
        this.targetUri = targetUri;
        this.imageAware = imageAware;
        this.scaleType = displayOptions.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = downloader;
        this.extraData = displayOptions.getExtraForDownloader();

        this.syncLoading = com.nostra13.universalimageloader.core.DisplayOptionsAccess.isSyncLoading(displayOptions);
        //-----------复制
        decodingOptions = new BitmapFactory.Options();
        // Copying runs last, into a freshly built Options, so any field not copied below keeps its
        // default.
        copyBitmapOptions(displayOptions.getDecodingOptions(), decodingOptions);
    }

    @TargetApi(11)
    private void copyBitmapOptionsApi11(BitmapFactory.Options src, BitmapFactory.Options dst) {
        // Both fields are assigned directly, so both option sets refer to the same inBitmap.
        dst.inBitmap = src.inBitmap;
        dst.inMutable = src.inMutable;
    }

    /**
     * Fields present at every API level are copied without conditions. Later fields sit behind SDK
     * checks, so older framework versions never touch fields they lack.
     */
    private void copyBitmapOptions(BitmapFactory.Options src, BitmapFactory.Options dst) {
        dst.inDensity = src.inDensity;
        dst.inDither = src.inDither;
        dst.inInputShareable = src.inInputShareable;
        dst.inJustDecodeBounds = src.inJustDecodeBounds;
        dst.inPreferredConfig = src.inPreferredConfig;
        dst.inPurgeable = src.inPurgeable;
        dst.inSampleSize = src.inSampleSize;
        dst.inScaled = src.inScaled;
        dst.inScreenDensity = src.inScreenDensity;
        dst.inTargetDensity = src.inTargetDensity;
        // The temp storage array is shared by reference, not duplicated.
        dst.inTempStorage = src.inTempStorage;

        // API 10 adds inPreferQualityOverSpeed, and API 11 adds inBitmap and inMutable, so each
        // helper runs only at or above its level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
            copyBitmapOptionsApi10(src, dst);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            copyBitmapOptionsApi11(src, dst);   // 3.0 加入
        }
    }

    @TargetApi(10)
    private void copyBitmapOptionsApi10(BitmapFactory.Options src, BitmapFactory.Options dst) {
        dst.inPreferQualityOverSpeed = src.inPreferQualityOverSpeed;
    }

    public ViewScaleType getViewScaleType() {
        return viewScaleType;
    }

    /**
     * Returns the task's own copy, so changing its fields does not change the display options'
     * object.
     */
    public BitmapFactory.Options getDecodingOptions() {
        return decodingOptions;
    }

    public String getTargetUri() {
        return targetUri;
    }

    public String getMemoryCacheKey() {
        return memoryCacheKey;
    }

    public Object getExtraData() {
        return extraData;
    }

    public boolean isSyncLoading() {
        return syncLoading;
    }

    public String getUri() {
        return uri;
    }

    public com.nostra13.universalimageloader.core.assist.ImageSize getImageAware() {
        return imageAware;
    }

    public ImageDownloader getDownloader() {
        return downloader;
    }

    public ImageScaleType getScaleType() {
        return scaleType;
    }
}
