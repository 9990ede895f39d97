/*
 * Callbacks for opening settings, exiting, reporting view bounds and uploading event labels.
 */
package com.x.lockscreen;

/**
 * desc   : 锁屏回调事件
 */

public interface LockScreenListener {
    void gotoSetting();

    void exit();

    void onSizeChanged(int left, int top, int right, int bottom);

    void uploadEvent(final String label);
}
