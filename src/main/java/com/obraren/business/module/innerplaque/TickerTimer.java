/*
 * Keeps one shared 90-second countdown on a java.util.Timer. It ticks once a second from the first
 * run and reports each remaining value to the latest listener on the timer's own thread. pause()
 * cancels the timer but keeps remainingSeconds, so resume() or start() continues the count. stop()
 * keeps it as well.
 */
package com.obraren.business.module.innerplaque;

import java.util.Timer;
import java.util.TimerTask;

public class TickerTimer {

    private static TickerTimer instance;

    private Timer timer;
    private TimerTask tickTask;

    /**
     * Starts at 0, so the first tick sets it to 90. After 0 is reported, the next tick wraps back
     * to 90, which gives 91 ticks per cycle.
     */
    private long remainingSeconds;
    private static final long TOTAL_SECONDS = 90;

    private TickListener listener;

    private volatile boolean started = false;
    private volatile boolean paused = false;

    public static TickerTimer getInstance() {
        if (instance == null) {
            instance = new TickerTimer();
        }
        return instance;
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (tickTask != null) {
            tickTask.cancel();
            tickTask = null;
        }
        started = false;
        paused = false;
    }

    public void start(TickListener listener) {
        // The listener is replaced on every call, even while the timer is already running.
        this.listener = listener;
        if (!started) {
            started = true;
            startTimer();
        } else if (paused) {
            resume();
        }
    }

    public void pause() {
        // Repeated pauses are ignored, and the count stays where it stopped.
        if (!paused) {
            paused = true;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (tickTask != null) {
                tickTask.cancel();
                tickTask = null;
            }
        }
    }

    public void resume() {
        if (paused) {
            startTimer();
            paused = false;
        }
    }

    private void startTimer() {
        tickTask = new TimerTask() {
            @Override
            public void run() {
                if (remainingSeconds == 0) {
                    remainingSeconds = TOTAL_SECONDS;
                } else {
                    remainingSeconds--;
                }
                if (listener != null)
                    listener.onTick(remainingSeconds);
            }
        };
        // A cancelled Timer cannot be scheduled again, so each start builds a new one.
        timer = new Timer();
        timer.schedule(tickTask, 0, 1000);
    }

}
