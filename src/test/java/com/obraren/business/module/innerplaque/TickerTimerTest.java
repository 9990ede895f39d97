package com.obraren.business.module.innerplaque;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TickerTimerTest {

    @After
    public void tearDown() {
        TickerTimer.getInstance().stop();
    }

    /** A ticker that was stopped starts ticking again for the listener of the next start. */
    @Test
    public void startAfterStopTicksAgain() throws Exception {
        TickerTimer timer = TickerTimer.getInstance();
        timer.start(seconds -> { });
        timer.stop();

        CountDownLatch ticks = new CountDownLatch(1);
        timer.start(seconds -> ticks.countDown());

        assertTrue("no tick after the restart", ticks.await(2, TimeUnit.SECONDS));
    }
}
