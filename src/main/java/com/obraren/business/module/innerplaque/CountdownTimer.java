/*
 * Counts down with an RxJava interval and delivers each remaining value, then a finish callback,
 * on the Android main thread. startNew() runs totalSeconds + 1 values. resume() disposes that run
 * and adds its last sequence number to pausedOffset, and start() then continues with the
 * remainder. running marks that paused state, subscribed is set once a fresh run subscribes, and
 * elapsed is written by the map step on the emitting thread. Instances come from the nested
 * builder, whose settings become final fields.
 */
package com.obraren.business.module.innerplaque;

import com.obraren.app.StringHelper;
import com.obraren.toolutil.log.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 通用倒计时组件Rx版本
 */
public class CountdownTimer {

    private final long totalSeconds;
    private final long intervalSeconds;
    private final long startDelay;
    private final TimeUnit timeUnit;
    private final Action finishAction;
    private final Consumer<Long> tickConsumer;
    private final Consumer<Throwable> errorConsumer;

    private Disposable subscription;

    /**
     * Last sequence number seen by the map step; resume() adds it to pausedOffset.
     */
    private long elapsed = 0L;
    /**
     * Sum of earlier pauses, subtracted from the take count and from each emitted value; cleared
     * on a 0 tick or by reset().
     */
    private long pausedOffset = 0L;

    /**
     * running is true only from resume() until start(), restart() or reset(). resume() also needs
     * subscribed to be set.
     */
    private volatile boolean running = false, subscribed = false;

    /*
     * --------------------------- helper function block ---------------------------
     */

    private Long remainingFrom(final Long elapsed) throws Exception {
        // With totalSeconds 60, sequence 0 maps to 60 and sequence 60 maps to 0.
        this.elapsed = elapsed;
        return totalSeconds - elapsed;
    }

    private Long remainingWithOffset(final Long sequenceNumber) throws Exception {
        // Example: total 60 paused at sequence 20 gives offset 20. The resumed run then takes 41
        // values, mapping sequence 0 to 40 and sequence 40 to 0.
        this.elapsed = sequenceNumber;
        return totalSeconds - sequenceNumber - pausedOffset;
    }

    private void completeAndReset() throws Exception {
        // Resetting first means finishAction sees running, elapsed and pausedOffset already
        // cleared.
        reset();
        if (finishAction != null) {
            finishAction.run();
        }
    }

    public static CountdownBuilder builder() {
        return new CountdownBuilder();
    }

    /*
     * --------------------------- on callback block ---------------------------
     */

    private void onSubscribed(Disposable disposable) throws Exception {
        // Set only by startNew(), so resume() is ignored until a fresh run has subscribed.
        subscribed = true;
    }

    private void onError(Throwable throwable) throws Exception {
        if (errorConsumer != null) {
            errorConsumer.accept(throwable);
        }
    }

    private void onTick(Long millisUntilFinished) throws Exception {
        // A 0 value ends the count, so no offset carries into a later start().
        if (millisUntilFinished == 0) {
            pausedOffset = 0;
        }
        if (tickConsumer != null) {
            tickConsumer.accept(millisUntilFinished);
        }
    }

    private void onComplete() throws Exception {
        // Unlike completeAndReset(), this leaves the state as it is; it ends runs started by
        // startNew().
        if (finishAction != null) {
            finishAction.run();
        }
    }

    private void onRestartTick(Long millisUntilFinished) throws Exception {
        if (millisUntilFinished == 0) {
            pausedOffset = 0;
        }
        if (tickConsumer != null) {
            tickConsumer.accept(millisUntilFinished);
        }
    }

    private void onRestartError(Throwable throwable) throws Exception {
        // A failed resumed run clears the pause state before the error is reported.
        reset();
        if (errorConsumer != null) {
            errorConsumer.accept(throwable);
        }
    }

    /*
     * --------------------------- publish function block ---------------------------
     */

    public boolean isRunning() {
        // True only in the paused state left by resume().
        return running;
    }

    public void stop() {
        if (subscription != null) {
            subscription.dispose();
        }
        // Outside the paused state, stop() only disposes the run and keeps elapsed and
        // pausedOffset.
        if (running) {
            reset();
        }
    }

    public void start() {
        // Only continues a run that resume() has paused.
        if (!running) {
            return;
        }
        // Cleared before subscribing, so a repeated start() returns at the check above.
        running = false;
        if (subscription == null || subscription.isDisposed()) {
            // Takes totalSeconds + 1 - pausedOffset values. The end goes through
            // completeAndReset() and errors go through onRestartError().
            subscription = Observable.interval(startDelay, intervalSeconds, timeUnit)
                    .subscribeOn(Schedulers.single())
                    .take(totalSeconds + 1 - pausedOffset)
                    .map(this::remainingWithOffset)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTick, this::onRestartError, this::completeAndReset);
        }
    }

    public CountdownTimer startNew() {
        // In the paused state, the stop() inside restart() resets the pause data before a fresh
        // run begins.
        if (running) {
            return restart();
        } else if (subscription == null || subscription.isDisposed()) {
            // Does nothing while a subscription is still active.
            subscription = Observable.interval(startDelay, intervalSeconds, timeUnit)
                    .subscribeOn(Schedulers.single())
                    .take(totalSeconds + 1)
                    .map(this::remainingFrom)
                    .doOnSubscribe(this::onSubscribed)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRestartTick, this::onError, this::onComplete);
        }
        return this;
    }

    public CountdownTimer restart() {
        // stop() disposes the current run so startNew() passes its null-or-disposed check.
        stop();
        return startNew();
    }

    public void reset() {
        running = false;
        pausedOffset = 0L;
        elapsed = 0L;
        subscribed = false;
    }

    public void resume() {
        if (!running && subscribed) {
            // running is still false here, so stop() disposes without resetting and elapsed
            // survives for the next steps.
            stop();
            running = true;
            pausedOffset += elapsed;
            LogUtil.log(this, StringHelper.getText("") + pausedOffset);
        }
    }

    /*
     * --------------------------- builder block ---------------------------
     */

    public static final class CountdownBuilder {

        /**
         * Defaults are 60 steps, one second apart, with no delay.
         */
        private long totalSeconds = 60;
        private long intervalSeconds = 1;
        private long startDelay = 0;

        private TimeUnit timeUnit = TimeUnit.SECONDS;

        private Action finishAction;
        private Consumer<Long> tickConsumer;
        private Consumer<Throwable> errorConsumer;

        CountdownBuilder() {
        }

        public CountdownBuilder setErrorConsumer(Consumer<Throwable> errorConsumer) {
            this.errorConsumer = errorConsumer;
            return this;
        }

        public CountdownBuilder setFinishAction(Action finishAction) {
            this.finishAction = finishAction;
            return this;
        }

        public CountdownBuilder setTimeUnit(TimeUnit timeUnit) {
            this.timeUnit = timeUnit;
            return this;
        }

        public CountdownBuilder setStartDelay(int startDelay) {
            this.startDelay = startDelay;
            return this;
        }

        public CountdownBuilder setTotalSeconds(int totalSeconds) {
            this.totalSeconds = totalSeconds;
            return this;
        }

        public CountdownBuilder setIntervalSeconds(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
            return this;
        }

        public CountdownBuilder setTickConsumer(Consumer<Long> tickConsumer) {
            this.tickConsumer = tickConsumer;
            return this;
        }

        public CountdownTimer build() {
            // Settings are copied into final fields, so later setter calls do not change a built
            // timer.
            return new CountdownTimer(this);
        }

    }

    /*
     * --------------------------- constructor block ---------------------------
     */

    private CountdownTimer(CountdownBuilder builder) {
        this.totalSeconds = builder.totalSeconds;
        this.intervalSeconds = builder.intervalSeconds;
        this.startDelay = builder.startDelay;
        this.timeUnit = builder.timeUnit;
        this.finishAction = builder.finishAction;
        this.tickConsumer = builder.tickConsumer;
        this.errorConsumer = builder.errorConsumer;
    }

}
