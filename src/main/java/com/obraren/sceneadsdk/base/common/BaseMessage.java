package com.obraren.sceneadsdk.base.common;

/**
 * 经 EventBus 传递的消息：类型与数据
 */
public class BaseMessage<T> {

    private final int what;
    private final T data;

    public BaseMessage() {
        this(0, null);
    }

    public BaseMessage(int what) {
        this(what, null);
    }

    public BaseMessage(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public T getData() {
        return data;
    }
}
