// Stand-in for the cmgame SDK's image loader (com.cmcm.cmgame), which no registry serves: loads the image with Glide.
package com.cmcm.cmgame.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    /**
     * The flag has no meaning outside the SDK; the image is loaded the same way for every flag.
     */
    public void loadImage(Context context, String url, ImageView imageView, int flag) {
        Glide.with(context).load(url).into(imageView);
    }
}
