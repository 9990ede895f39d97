package com.obraren.business.module.speed.interf;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 一个时间类,相当于一个安卓通知多长时间之后发送;或者每隔多长时间发送一个通知
 */
public class MessageTimer {


    private static Map<MessageKey, Timer> timers = new HashMap<>();

    /**
     * 重复定时发送
     *
     * @param handler      目标handler
     * @param what         handler指定通知
     * @param initialDelay 初次调用定时的延迟时间,毫秒单位,0为不延迟
     * @param period       定时间隔时间,毫秒为单位
     */
    static public void scheduleRepeating(final Handler handler, final int what, long initialDelay, long period) {
        cancel(handler, what);
        Timer mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                /*触发通知*/
                                if (handler != null) {
                                    handler.sendEmptyMessage(what);
                                }
                            }
                        },
                initialDelay,
                period);
        MessageKey mk = new MessageKey(handler, what);
        timers.put(mk, mTimer);
    }

    /**
     * 取消定时
     */
    public static void cancel(Handler handler, int what) {
        if (handler != null) {
            MessageKey mk = new MessageKey(handler, what);
            Timer timer = timers.get(mk);
            if (timer != null) {
                timer.cancel();
            }
            timers.remove(mk);
        }
    }


    /**
     * 延迟通知
     *
     * @param delayTime 毫秒为单位
     */
    public static void schedule(Handler handler, final int what, long delayTime) {
        cancel(handler, what);
        Timer mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                /*触发通知*/
                                if (handler != null) {
                                    handler.sendEmptyMessage(what);
                                }
                            }
                        },
                delayTime);
        MessageKey mk = new MessageKey(handler, what);
        timers.put(mk, mTimer);
    }


    /**
     * Message的key(让handler和what成为一个key)
     */
    static class MessageKey {
        public Handler handler;
        public int what;

        public MessageKey(Handler handler, int what) {
            this.handler = handler;
            this.what = what;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MessageKey)) {
                return false;
            }
            MessageKey other = (MessageKey) o;
            return what == other.what && handler == other.handler;
        }

        @Override
        public int hashCode() {
            return 31 * System.identityHashCode(handler) + what;
        }

    }
}
