package com.obraren.sceneadsdk.base.common;

import android.os.Environment;

/**
 * SDK 常量
 */
public interface IConstants {

    interface Path {
        /**
         * 下载目录 (the public download directory type)
         */
        String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS;
    }
}
