package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download;

import android.content.Context;
import android.os.Environment;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ZhikeDownloadListener;

/**
 * 直客应用的下载（FileDownloader）：一个链接一个安装包，进度与结果按链接转给各监听
 */
public final class ZhikeDownloader {

    private static volatile ZhikeDownloader instance;

    private final List<ZhikeDownloadListener> listeners = new CopyOnWriteArrayList<>();

    private final FileDownloadSampleListener taskListener = new FileDownloadSampleListener() {
        @Override
        protected void started(BaseDownloadTask task) {
            for (ZhikeDownloadListener listener : listeners) {
                listener.onStarted(task.getUrl());
            }
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            int speed = task.getSpeed();
            long remainingTime = speed > 0 ? (totalBytes - soFarBytes) / (speed * 1024L) : 0;
            for (ZhikeDownloadListener listener : listeners) {
                listener.onProgress(task.getUrl(), speed, remainingTime);
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            for (ZhikeDownloadListener listener : listeners) {
                listener.onPaused(task.getUrl());
            }
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            for (ZhikeDownloadListener listener : listeners) {
                listener.onCompleted(task.getUrl());
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            for (ZhikeDownloadListener listener : listeners) {
                listener.onFailed(task.getUrl());
            }
        }
    };

    private ZhikeDownloader(Context context) {
        FileDownloader.setup(context.getApplicationContext());
    }

    public static ZhikeDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ZhikeDownloader.class) {
                if (instance == null) {
                    instance = new ZhikeDownloader(context);
                }
            }
        }
        return instance;
    }

    public void addListener(ZhikeDownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 下载安装包，进度与结果转给各监听
     *
     * @param forceReDownload 已下载过也重新下载
     */
    public void download(String url, String appName, boolean forceReDownload) {
        FileDownloader.getImpl().create(url)
                .setPath(getFilePath(url))
                .setTag(appName)
                .setForceReDownload(forceReDownload)
                .setListener(taskListener)
                .start();
    }

    /**
     * 下载安装包，结束（成功或失败）时回调 finishListener
     */
    public void downloadWithFinishListener(String url, String packageName, BaseDownloadTask.FinishListener finishListener) {
        FileDownloader.getImpl().create(url)
                .setPath(getFilePath(url))
                .setTag(packageName)
                .setListener(taskListener)
                .addFinishListener(finishListener)
                .start();
    }

    public void pause(String url) {
        FileDownloader.getImpl().pause(getDownloadId(url));
    }

    /**
     * 链接对应的安装包路径
     */
    public static String getFilePath(String url) {
        File dir = new File(SceneAdSdk.getApplication().getCacheDir(), Environment.DIRECTORY_DOWNLOADS);
        return new File(dir, FileDownloadUtils.generateFileName(url) + ".apk").getPath();
    }

    public static boolean isDownloaded(String url) {
        return new File(getFilePath(url)).isFile();
    }

    public static int getDownloadId(String url) {
        return FileDownloadUtils.generateId(url, getFilePath(url));
    }

    /**
     * FileDownloader 的任务状态（-2 为已暂停）
     */
    public static int getStatus(String url) {
        return FileDownloader.getImpl().getStatus(getDownloadId(url), getFilePath(url));
    }

    public static long getSoFarBytes(String url) {
        return FileDownloader.getImpl().getSoFar(getDownloadId(url));
    }

    public static long getTotalBytes(String url) {
        return FileDownloader.getImpl().getTotal(getDownloadId(url));
    }

    /**
     * 下载进度（0-100）
     */
    public static int getProgress(String url) {
        long total = getTotalBytes(url);
        return total > 0 ? (int) (getSoFarBytes(url) * 100 / total) : 0;
    }
}
