/*
 * Callback contract for loading an image into a View, with one method for each stage or outcome:
 * started, completed with the decoded Bitmap, failed with a FailReason, or cancelled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface ImageLoadListener {
    /**
     * 图片加载失败回调
     */
    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    /**
     * 图片开始加载
     */
    void onLoadingStarted(String imageUri, View view);

    /**
     * 图片加载成功
     */
    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    /**
     * 图片加载被取消
     */
    void onLoadingCancelled(String imageUri, View view);
}
