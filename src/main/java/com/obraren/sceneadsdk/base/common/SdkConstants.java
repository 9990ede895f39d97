package com.obraren.sceneadsdk.base.common;

import android.os.Environment;

import java.io.File;

/**
 * SDK 常量
 */
public interface SdkConstants {

    interface FilePath {
        String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + "scenesdk";
        /**
         * 图片缓存目录
         */
        String IMAGE_CACHE_DIR = ROOT_DIR + File.separator + "image_cache";
    }
}
