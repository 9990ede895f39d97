/*
 * Static logging helpers that tag each line with "FileDownloader." plus the simple class name of
 * the given object or class. The message is formatted with FileDownloadUtils.formatString and
 * written through android.util.Log. WARN and ERROR are always printed; lower levels are printed
 * only while the public debug flag is true.
 */
package unnamed;

import android.util.Log;

public class FileDownloadLogger {

	public static boolean debug = false;
	private static final String TAG_PREFIX = "FileDownloader.";

	private static String buildTag(final Object object) {
		// A Class argument uses its own simple name, so static callers can pass Foo.class instead
		// of an instance.
		final String name = (object instanceof Class) ? ((Class) object).getSimpleName() : object.getClass().getSimpleName();
		final String tag = TAG_PREFIX + name;
		return tag;
	}

	public static void error(final Object object, final String msg, final Object... args) {
		printLog(Log.ERROR, object, null, msg, args);
	}

	public static void errorWithThrowable(final Object object, final Throwable throwable,
										  final String msg, final Object... args) {
		printLog(Log.ERROR, object, throwable, msg, args);
	}

	public static void warn(final Object object, final String msg, final Object... args) {
		logAt(Log.WARN, object, msg, args);
	}

	public static void info(final Object object, final String msg, final Object... args) {
		logAt(Log.INFO, object, msg, args);
	}

	public static void debug(final Object object, final String msg, final Object... args) {
		logAt(Log.DEBUG, object, msg, args);
	}

	public static void verbose(final Object object, final String msg, final Object... args) {
		logAt(Log.VERBOSE, object, msg, args);
	}

	private static void logAt(final int level, final Object object, final String msg, final Object... args) {
		final Throwable throwable = null;
		printLog(level, object, throwable, msg, args);
	}

	private static void printLog(final int level, final Object object, final Throwable throwable,
								 final String msg, final Object... args) {
		// Log priorities rise from VERBOSE through ERROR, so this test admits WARN and ERROR.
		// Returning here skips the string formatting for suppressed levels.
		boolean isLog = level >= Log.WARN || FileDownloadLogger.debug;
		if (!isLog) return;

		final String message = com.liulishuo.filedownloader.util.FileDownloadUtils.formatString(msg, args);

		final String tag = buildTag(object);
		Log.println(level, tag, message);
		// The stack trace goes to standard error through printStackTrace, not through Log under
		// the tag.
		if (throwable != null) {
			throwable.printStackTrace();
		}
	}

}
