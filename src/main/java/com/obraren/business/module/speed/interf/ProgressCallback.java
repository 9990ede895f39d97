package com.obraren.business.module.speed.interf;

public interface ProgressCallback {
    void onProgress(long current, long total, boolean done);

    void cancel();

    boolean isCancelled();
}
