package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.cmcm.cmgame.utils.ImageLoaderManager;

public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView img) {
        loadImageWithFlag(context, url, img, 0);
    }

    /**
     * 加载图片
     *
     * @param context 上下文
     * @param img     图片
     * @param flag    传给图片加载器的标志
     * @param url     图片地址
     */
    public static void loadImageWithFlag(Context context, String url, ImageView img, int flag) {
        ImageLoaderManager.getInstance().loadImage(context, url, img, flag);
    }
}
