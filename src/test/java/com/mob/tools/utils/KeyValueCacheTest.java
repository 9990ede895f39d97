package com.mob.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KeyValueCacheTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void awaitWrite(KeyValueCache cache, Runnable put) throws InterruptedException {
        CountDownLatch written = new CountDownLatch(1);
        Throwable[] error = new Throwable[1];
        cache.setCallback(t -> {
            error[0] = t;
            written.countDown();
        });
        put.run();
        assertTrue(written.await(5, TimeUnit.SECONDS));
        assertNull(error[0]);
    }

    @Test
    public void valuesWrittenByOneInstanceAreReadByTheNext() throws Exception {
        KeyValueCache first = new KeyValueCache(context);
        first.open("settings");
        first.putInt("count", 7);
        first.putString("name", "home");
        first.putLong("time", 1234567890123L);
        awaitWrite(first, () -> first.putBoolean("on", true));

        KeyValueCache second = new KeyValueCache(context);
        second.open("settings");
        assertEquals(7, second.getIntValue("count"));
        assertEquals("home", second.getString("name"));
        assertEquals(1234567890123L, second.getLong("time"));
        assertTrue(second.getBoolean("on"));

        KeyValueCache other = new KeyValueCache(context);
        other.openIndexed("settings", 1);
        assertEquals(-1, other.getInt("count", -1));
    }

    @Test
    public void removedKeyReadsTheDefaultAfterReload() throws Exception {
        KeyValueCache first = new KeyValueCache(context);
        first.open("removal");
        first.putString("token", "abc");
        awaitWrite(first, () -> first.remove("token"));

        KeyValueCache second = new KeyValueCache(context);
        second.open("removal");
        assertEquals("none", second.getStringWithDefault("token", "none"));
    }
}
