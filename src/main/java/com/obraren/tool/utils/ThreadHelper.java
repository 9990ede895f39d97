package com.obraren.tool.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程任务
 */
public class ThreadHelper {

    /** 当前进程名（ProcessNameUtils 的缓存） */
    public static String label;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ThreadHelper() {
    }

    /**
     * 取消主线程上尚未执行的任务
     */
    public static void removeCallbacks(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }
}
