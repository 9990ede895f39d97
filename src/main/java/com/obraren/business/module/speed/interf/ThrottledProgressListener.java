package com.obraren.business.module.speed.interf;

import android.os.Handler;
import android.os.Message;

/**
 * A progress-monitoring callback that throttles its rate of notifications to one per 100ms.
 */
public abstract class ThrottledProgressListener implements ProgressCallback {

    private int requestId;
    private boolean started = false;
    private long lastUpdateTime = System.currentTimeMillis();
    private boolean cancelled = false;

    private static final int UPDATE_INTERVAL_MS = 100;
    private final Handler handler = new ListenerHandler(this, requestId);

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void onProgress(long progress, long total, boolean done) {
        if (isCancelled()) {
            return;
        }

        if (!started) {
            started = true;
            lastUpdateTime = System.currentTimeMillis();
            Message obtain = Message.obtain();
            obtain.obj = new ProgressModel(progress, total, done);
            obtain.what = ProgressHandler.MSG_START;
            handler.sendMessage(obtain);
        }

        long now = System.currentTimeMillis();
        if (now - lastUpdateTime >= UPDATE_INTERVAL_MS) {
            lastUpdateTime = System.currentTimeMillis();
            Message obtain = Message.obtain();
            obtain.obj = new ProgressModel(progress, total, done);
            obtain.what = ProgressHandler.MSG_PROGRESS;
            handler.sendMessage(obtain);
        }

        if (done) {
            Message obtain = Message.obtain();
            obtain.obj = new ProgressModel(progress, total, done);
            obtain.what = ProgressHandler.MSG_FINISH;
            handler.sendMessage(obtain);
        }
    }

    public abstract void onProgress(int requestId, long progress, long total, boolean done);

    public void onFinish(int requestId, long progress, long total, boolean done) {
    }

    public void onStart(int requestId, long progress, long total, boolean done) {
    }

    private static class ListenerHandler extends ProgressHandler {
        private final int requestId;

        public ListenerHandler(ThrottledProgressListener listener, int requestId) {
            super(listener);
            this.requestId = requestId;
        }

        @Override
        public void onStart(ThrottledProgressListener listener, long current, long total, boolean done) {
            if (listener != null) {
                listener.onStart(requestId, current, total, done);
            }
        }

        @Override
        public void onFinish(ThrottledProgressListener listener, long current, long total, boolean done) {
            if (listener != null) {
                listener.onFinish(requestId, current, total, done);
            }
        }

        @Override
        public void onProgress(ThrottledProgressListener listener, long current, long total, boolean done) {
            if (listener != null) {
                listener.onProgress(requestId, current, total, done);
            }
        }
    }

}
