package unnamed;

import android.util.Log;

/**
 * 打印 Log
 */
public final class ImageLoaderLog {

    private ImageLoaderLog() {
    }

    private static volatile boolean enabled      = true;
    private static volatile boolean debugEnabled = false;

    private static final String MESSAGE_FORMAT = "%1$s\n%2$s";

    /**
     * Log a message and optional arguments at {@link Log#ERROR}.
     */
    public static void error(String msg, Object... args) {
        print(Log.ERROR, null, msg, args);
    }

    /**
     * Log a throwable at {@link Log#ERROR}.
     */
    public static void error(Throwable t) {
        print(Log.ERROR, t, null);
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        ImageLoaderLog.debugEnabled = debugEnabled;
    }

    /**
     * Log a message and optional arguments at {@link Log#DEBUG}.
     */
    public static void debug(String msg, Object... args) {
        if (debugEnabled) {
            print(Log.DEBUG, null, msg, args);
        }
    }

    /**
     * Log a message and optional arguments at {@link Log#WARN}.
     */
    public static void warn(String msg, Object... args) {
        print(Log.WARN, null, msg, args);
    }

    @Deprecated
    public static void enable() {
        ImageLoaderLog.setEnabled(true);
    }

    /**
     * Log a message and optional arguments at {@link Log#INFO}.
     */
    public static void info(String msg, Object... args) {
        print(Log.INFO, null, msg, args);
    }

    public static void setEnabled(boolean enabled) {
        ImageLoaderLog.enabled = enabled;
    }

    @Deprecated
    public static void disable() {
        ImageLoaderLog.setEnabled(false);
    }

    /**
     * Log a throwable and format message and optional arguments at {@link Log#ERROR}.
     */
    public static void errorWithThrowable(Throwable t, String msg, Object... args) {
        print(Log.ERROR, t, msg, args);
    }

    private static void print(int level, Throwable t, String msg, Object... args) {
        if (!enabled) {
            return;
        }

        if (args.length > 0) {
            msg = String.format(msg, args);
        }
        if (t != null) {
            if (msg == null) {
                msg = t.getMessage();
            }
            msg = String.format(MESSAGE_FORMAT, msg, Log.getStackTraceString(t));
        }

        Log.println(level, com.nostra13.universalimageloader.core.ImageLoader.TAG, msg);
    }
}
