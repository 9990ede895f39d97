package com.x.lockscreen;

/**
 * desc   : 关闭锁屏回调
 */

public interface CloseCallback {
    void close();
}
