package com.obraren.tool.bucket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.obraren.tool.statistics.internal.crashreport.CrashReporter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BucketTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        CrashReporter.getInstance().stop();
    }

    @Test
    public void debugInitStartsCrashReportingOneSecondLater() {
        Bucket.init(app, BucketConfig.Builder.create().setVisible(true).setName("WiFi").build());
        assertNotSame(CrashReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertSame(CrashReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void defaultKeyReachesTheConfig() {
        Bucket.init(app, BucketConfig.Builder.create().setDefaultKey("key-1").build());

        assertEquals("key-1", Bucket.getInstance().getAppSecret());
    }
}
