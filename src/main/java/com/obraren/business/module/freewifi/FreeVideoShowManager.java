package com.obraren.business.module.freewifi;

import unnamed.MmkvStore;

/**
 * 免费 WiFi / 免费视频的弹窗与推送轮次记录
 */
public class FreeVideoShowManager {

    private static final String KEY_ROUND = "free_video_round";
    private static final String KEY_PUSH_COUNT = "free_video_push_count";
    private static final String KEY_FINISHED = "free_video_finished_";

    /**
     * 落地页最多展示次数
     */
    private static final int MAX_SHOW_TIMES = 3;

    private static FreeVideoShowManager instance;

    public enum FinishType {
        /**
         * 应用外（推送落地页）展示结束
         */
        OUTSIDE
    }

    public static FreeVideoShowManager getInstance() {
        if (instance == null) {
            instance = new FreeVideoShowManager();
        }
        return instance;
    }

    public static int getMaxShowTimes() {
        return MAX_SHOW_TIMES;
    }

    public void onFirstRoundShown() {
        MmkvStore.getInstance().putInt2(KEY_ROUND, 1);
    }

    public void onSecondRoundShown() {
        MmkvStore.getInstance().putInt2(KEY_ROUND, 2);
    }

    public void onPushReceived() {
        MmkvStore.getInstance().putInt2(KEY_PUSH_COUNT, MmkvStore.getInstance().getInt2(KEY_PUSH_COUNT) + 1);
    }

    public void finishShow(FinishType type) {
        MmkvStore.getInstance().putBoolean2(KEY_FINISHED + type.name(), true);
    }
}
