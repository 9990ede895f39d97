package com.obraren.business.module.speed.interf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class ProgressHandler extends Handler {
    private final WeakReference<ThrottledProgressListener> listenerRef;

    public ProgressHandler(ThrottledProgressListener listener) {
        super(Looper.getMainLooper());
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_START:
                final ThrottledProgressListener startListener = listenerRef.get();
                if (startListener != null) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    onStart(
                            startListener,
                            progressModel.getCurrentBytes(),
                            progressModel.getContentLength(),
                            progressModel.isDone()
                    );
                }
                break;
            case MSG_PROGRESS:
                final ThrottledProgressListener progressListener = listenerRef.get();
                if (progressListener != null) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    onProgress(
                            progressListener,
                            progressModel.getCurrentBytes(),
                            progressModel.getContentLength(),
                            progressModel.isDone()
                    );
                }
                break;
            case MSG_FINISH:
                final ThrottledProgressListener finishListener = listenerRef.get();
                if (finishListener != null) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    onFinish(
                            finishListener,
                            progressModel.getCurrentBytes(),
                            progressModel.getContentLength(),
                            progressModel.isDone()
                    );
                }
                break;
            default:
                super.handleMessage(msg);
        }
    }

    public abstract void onStart(ThrottledProgressListener listener, long current, long total, boolean done);

    public abstract void onFinish(ThrottledProgressListener listener, long current, long total, boolean done);

    public abstract void onProgress(ThrottledProgressListener listener, long current, long total, boolean done);

    public static final int MSG_PROGRESS = 1;
    public static final int MSG_START = 2;
    public static final int MSG_FINISH = 3;
}
