package com.obraren.tool.statistics.internal.crashreport;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.obraren.tool.statistics.CrashReportSetup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes a report file for every uncaught exception, tells the user as the interaction mode says,
 * and posts saved reports to the report URI on the next start.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private static final String REPORT_DIR = "crash_reports";
    private static final String CHANNEL_ID = "crash_report";
    private static final int NOTIFICATION_ID = 666;

    private static volatile CrashReporter instance;

    private Context context;
    private Uri reportUri;
    private ReportingInteractionMode interactionMode;
    private Bundle notificationOptions = new Bundle();
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean started;

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setNotificationOptions(Bundle notificationOptions) {
        this.notificationOptions = notificationOptions;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        new Thread(this::sendSavedReports, CHANNEL_ID).start();
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        started = false;
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            writeReport(thread, throwable);
            if (interactionMode == ReportingInteractionMode.NOTIFICATION) {
                notifyUser();
            }
        } catch (Throwable ignored) {
            // reporting must never hide the crash itself
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    File getReportDir() {
        return new File(context.getFilesDir(), REPORT_DIR);
    }

    private void writeReport(Thread thread, Throwable throwable) throws Exception {
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        String report = "time=" + System.currentTimeMillis()
                + "\npackage=" + context.getPackageName()
                + "\nmodel=" + Build.MODEL
                + "\nsdk=" + Build.VERSION.SDK_INT
                + "\nthread=" + thread.getName()
                + "\n" + stack;
        File dir = getReportDir();
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "crash-" + System.currentTimeMillis() + ".txt"))) {
            out.write(report.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void notifyUser() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(notificationOptions.getInt(CrashReportSetup.NOTIFICATION_TITLE_KEY)),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(notificationOptions.getInt(CrashReportSetup.NOTIFICATION_ICON_KEY))
                .setTicker(context.getString(notificationOptions.getInt(CrashReportSetup.NOTIFICATION_TICKER_KEY)))
                .setContentTitle(context.getString(notificationOptions.getInt(CrashReportSetup.NOTIFICATION_TITLE_KEY)))
                .setContentText(context.getString(notificationOptions.getInt(CrashReportSetup.NOTIFICATION_TEXT_KEY)))
                .build());
    }

    private void sendSavedReports() {
        File[] reports = getReportDir().listFiles();
        if (reports == null || reportUri == null
                || !("http".equals(reportUri.getScheme()) || "https".equals(reportUri.getScheme()))) {
            return;
        }
        for (File report : reports) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(reportUri.toString()).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(Files.readAllBytes(report.toPath()));
                }
                if (connection.getResponseCode() / 100 == 2) {
                    report.delete();
                }
                connection.disconnect();
            } catch (Exception e) {
                return;
            }
        }
    }
}
