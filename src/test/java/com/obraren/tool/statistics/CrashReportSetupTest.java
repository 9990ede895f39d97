package com.obraren.tool.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.obraren.tool.statistics.internal.crashreport.CrashReporter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CrashReportSetupTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // the Sensors SDK started by other tests installs a handler that exits the JVM
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @After
    public void tearDown() {
        CrashReporter.getInstance().stop();
    }

    @Test
    public void crashIsWrittenToAReportAndNotified() throws Exception {
        CrashReportSetup.start(app);

        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertSame(CrashReporter.getInstance(), handler);
        CrashReporter.getInstance().stop();
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        File[] reports = new File(app.getFilesDir(), "crash_reports").listFiles();
        assertEquals(1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(report.contains("IllegalStateException: boom"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void turningThePreferenceOffStopsReporting() {
        CrashReportSetup.start(app);
        assertSame(CrashReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        // the preference key is hidden: the setup listens for whatever key it reads
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(com.obraren.app.StringHelper.getText(""), false).commit();

        assertNotSame(CrashReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }

    /** The setup still hears the preference after a garbage collection: turning it off stops reporting. */
    @Test
    public void turningThePreferenceOffAfterAGarbageCollectionStopsReporting() {
        CrashReportSetup.start(app);
        assertSame(CrashReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        for (int i = 0; i < 3; i++) {
            System.gc();
        }

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(com.obraren.app.StringHelper.getText(""), false).commit();

        assertNotSame(CrashReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }
}
