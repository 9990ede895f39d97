/*
 * Rejects rapid repeat clicks by comparing the current time with one shared static timestamp,
 * which both overloads read and overwrite.
 */
package com.obraren.toolutil;

/**
 * 用于限制用户的重复点击<p>
 * {@link #CLICK_INTERVAL_MS} 为频率间隔<p>如果多次点击的时间小于该频率的话,后面的点击都被视作无效点击
 */
public class ClickThrottle {

    /**
     * 筛选单击/多击(大于2)的频率
     */
    private static final int CLICK_INTERVAL_MS = 1000;
    /**
     * Starts at 0, so the first call sees a huge gap and returns false.
     */
    private static long lastClickTime;

    /**
     * 判断调用方法的的时间间隔是否比默认间隔还要短
     *
     * @return 是否比默认间隔还要短
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Every call resets the timestamp, even a rejected one. A gap of exactly the interval
        // counts as fast, so calls at 5000 and 6000 ms give true.
        boolean answer = now - lastClickTime <= CLICK_INTERVAL_MS;
        lastClickTime = now;
        return answer;
    }

    /**
     * 判断调用方法的的时间间隔是否比给定的间隔还要短
     *
     * @param intervalMs 自定义的频率间隔
     * @return 是否比给定的间隔还要短
     */
    public static boolean isFastClick(int intervalMs) {
        long now = System.currentTimeMillis();
        boolean answer = now - lastClickTime <= intervalMs;
        lastClickTime = now;
        return answer;
    }
}
