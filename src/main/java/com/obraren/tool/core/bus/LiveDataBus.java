package com.obraren.tool.core.bus;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 key 和消息类型分通道的 LiveData 事件总线。
 * 订阅者只收到订阅之后发出的消息；owner 为空时一直订阅。
 */
public class LiveDataBus {

    private static final Map<String, Channel<?>> sChannels = new HashMap<>();

    private LiveDataBus() {
    }

    public static <T> void post(String key, Class<T> type, T value) {
        Channel<T> channel = channel(key, type);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            channel.setValue(value);
        } else {
            channel.postValue(value);
        }
    }

    public static void post(String key, String value) {
        post(key, String.class, value);
    }

    public static <T> void observe(String key, LifecycleOwner owner, Class<T> type, Observer<T> observer) {
        Channel<T> channel = channel(key, type);
        Observer<T> wrapper = new NewValueObserver<>(channel, observer);
        if (owner == null) {
            channel.observeForever(wrapper);
        } else {
            channel.observe(owner, wrapper);
        }
    }

    public static <T> void register(String key, LifecycleOwner owner, Class<T> type, Observer<T> observer) {
        observe(key, owner, type, observer);
    }

    public static void observe(String key, LifecycleOwner owner, Observer<String> observer) {
        observe(key, owner, String.class, observer);
    }

    public static void observeString(String key, LifecycleOwner owner, Observer<String> observer) {
        observe(key, owner, String.class, observer);
    }

    public static void subscribe(String key, LifecycleOwner owner, Observer<String> observer) {
        observe(key, owner, String.class, observer);
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> Channel<T> channel(String key, Class<T> type) {
        String name = key + "#" + type.getName();
        Channel<T> channel = (Channel<T>) sChannels.get(name);
        if (channel == null) {
            channel = new Channel<>();
            sChannels.put(name, channel);
        }
        return channel;
    }

    private static class Channel<T> extends MutableLiveData<T> {
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }
    }

    private static class NewValueObserver<T> implements Observer<T> {
        private final Channel<T> channel;
        private final Observer<T> observer;
        private int lastVersion;

        NewValueObserver(Channel<T> channel, Observer<T> observer) {
            this.channel = channel;
            this.observer = observer;
            this.lastVersion = channel.version;
        }

        @Override
        public void onChanged(T value) {
            if (channel.version == lastVersion) {
                return;
            }
            lastVersion = channel.version;
            observer.onChanged(value);
        }
    }
}
