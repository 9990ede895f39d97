package com.obraren.sceneadsdk.model.event;

/**
 * 应用前后台切换的事件（EventBus）
 */
public class NotifyChangeForegroundEvent {

    /** 1 为进入前台 */
    private final int what;

    public NotifyChangeForegroundEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
