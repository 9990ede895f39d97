/*
 * Switches crash reporting on or off from a boolean in the default shared preferences. start
 * creates the one kept instance, which registers as a preference listener and then reads the flag,
 * with a missing key counting as on. When the flag is on, configureCrashReport fills the
 * CrashReporter singleton with a report URI, notification mode and resource ids, then initializes
 * and starts it. When it is off at startup, only a package-based value is written to
 * CrashReportPrefs. Later edits to that key either rerun configuration or stop the reporter.
 */
package com.obraren.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.obraren.app.StringHelper;
import com.obraren.tool.statistics.internal.crashreport.CrashReportPrefs;
import com.obraren.tool.statistics.internal.crashreport.CrashReporter;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

public class CrashReportSetup implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * CrashReportPrefs key for a value built around the package name, written on both startup
	 * paths.
	 */
	public static final String TAG = StringHelper.getText("");

	/**
	 * Bundle keys under which getNotificationOptions stores notification and dialog resource ids.
	 */
	public static final String NOTIFICATION_ICON_KEY = StringHelper.getText("");
	public static final String NOTIFICATION_TICKER_KEY = StringHelper.getText("");
	public static final String NOTIFICATION_TITLE_KEY = StringHelper.getText("");
	public static final String NOTIFICATION_TEXT_KEY = StringHelper.getText("");

	public static final String DIALOG_ICON_KEY = StringHelper.getText("");
	public static final String DIALOG_TITLE_KEY = StringHelper.getText("");
	public static final String DIALOG_TEXT_KEY = StringHelper.getText("");
	public static final String NOTIFICATION_CHANNEL_KEY = StringHelper.getText("");


	public static final String REPORT_URL_KEY = StringHelper.getText("");
	public static final String REPORT_MODE_KEY = StringHelper.getText("");

	private static final String AUTO_REPORT_PREF_KEY = StringHelper.getText("");
	/**
	 * Set by init; supplies the package name and the application context.
	 */
	private Context context = null;

	// preferences hold change listeners weakly, so the started instance is kept here
	private static CrashReportSetup started;

	private void configureCrashReport() {
		CrashReportPrefs.putString(TAG,
				StringHelper.getText("") + context.getPackageName() + StringHelper.getText(""));
		// The singleton gets its URI, mode and options before init, which receives the application
		// context; start comes last.
		CrashReporter reporter = CrashReporter.getInstance();
		reporter.setReportUri(getReportUri());
		reporter.setInteractionMode(getInteractionMode());
		reporter.setNotificationOptions(getNotificationOptions());
		reporter.init(context.getApplicationContext());
		reporter.start();
	}

	/**
	 * Kept by init so the listener rereads the flag from the same preferences.
	 */
	SharedPreferences prefs = null;

	private void init(Context context) {

		this.context = context;

		// check user preferences
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Registered before the first read, so later edits reach onSharedPreferenceChanged.
		prefs.registerOnSharedPreferenceChangeListener(this);

		boolean autoEmail = false;
		try {
			autoEmail = prefs.getBoolean(AUTO_REPORT_PREF_KEY, true);
		} catch (Exception e) {
			// an unreadable preference leaves reporting off
		}
		if (autoEmail) {
			configureCrashReport();
		} else {
			CrashReportPrefs.putString(TAG,
					StringHelper.getText("") + context.getPackageName() + StringHelper.getText(""));
		}

	}

	public static void start(Context context) {
		started = new CrashReportSetup();
		started.init(context);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Other keys are ignored. When the reread flag is true, configureCrashReport runs again
		// even if reporting is already on; when it is false, the reporter is stopped.
		if (AUTO_REPORT_PREF_KEY.equals(key)) {
			Boolean autoEmail = false;
			try {
				autoEmail = prefs.getBoolean(AUTO_REPORT_PREF_KEY, true);
			} catch (Exception e) {
				// an unreadable preference turns reporting off
			}
			if (autoEmail) {
				configureCrashReport();
			} else {
				CrashReporter reporter = CrashReporter.getInstance();
				reporter.stop();
			}
		}

	}

	public Uri getReportUri() {
		return  Uri.parse(StringHelper.getText("") + getReportUrl() + StringHelper.getText(""));
	}

	ReportingInteractionMode getInteractionMode() {
		return ReportingInteractionMode.NOTIFICATION;
	}

	public Bundle getNotificationOptions() {
		// Seven entries: notification icon, ticker, title and text, then dialog icon, title and
		// text.
		Bundle b = new Bundle();
		b.putInt(NOTIFICATION_ICON_KEY, android.R.drawable.stat_notify_error);
		b.putInt(NOTIFICATION_TICKER_KEY, R.string.crash_notif_ticker_text);
		b.putInt(NOTIFICATION_TITLE_KEY, R.string.crash_notif_title);
		b.putInt(NOTIFICATION_TEXT_KEY, R.string.crash_notif_text);

		b.putInt(DIALOG_ICON_KEY, android.R.drawable.ic_dialog_info);
		b.putInt(DIALOG_TITLE_KEY, R.string.crash_dialog_title);
		b.putInt(DIALOG_TEXT_KEY, R.string.crash_dialog_text);

		return b;
	}


	public String getReportUrl() {
		return StringHelper.getText("");
	}

}
