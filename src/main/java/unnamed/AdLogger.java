/*
 * Named loggers, one per domain string, that turn log calls into events sent to a reporter rather
 * than to the console. getLogger creates and caches a logger whose tag is its domain. Each log
 * method formats its message, sometimes appends a stack trace, and hands the text to emit. emit
 * prefixes process and thread ids and passes the text to the logger's own reporter, or to the
 * global one if the logger has none, and drops it when neither is set. A static disable switch
 * makes every log method return 0 at once without formatting anything.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

public abstract class AdLogger {

    static {
        // Runs once when the class is first loaded, before any logger can be created.
        LogBootstrap.init();
    }

    /**
     * Cache of loggers keyed by domain, guarded by synchronizing on the map itself, so concurrent
     * getLogger calls for one domain get the same instance.
     */
    private static HashMap<String, AdLogger> loggers = new HashMap<>();
    /**
     * Fallback reporter that emit uses for any logger whose own collector is null.
     */
    private static EventReporter globalCollector;
    /**
     * Nothing in this class ever clears it, so once disable runs, logging stays off while the
     * class is loaded.
     */
    private static boolean disabled;

    private EventReporter collector;

    protected abstract String getTag();

    /**
     * Returns this so the call can be chained after getLogger; passing null makes the logger fall
     * back to the global reporter.
     */
    public AdLogger setCollector(EventReporter collector) {
        this.collector = collector;
        return this;
    }

    /**
     * Creates the domain's logger if needed, then attaches the reporter to it.
     */
    public static void setTagCollector(String domain, EventReporter collector) {
        getLogger(domain).setCollector(collector);
    }

    public static void disable() {
        disabled = true;
    }

    public static void init(Context ctx) {
    }

    protected static AdLogger obtainLogger(String domain, boolean console) {
        return getLogger(domain);
    }

    /**
     * Returns its argument with its own type, so the caller can store and keep a typed reference
     * in one expression.
     */
    public static <Collector extends EventReporter> Collector setGlobalCollector(Collector globalEventCollector) {
        globalCollector = globalEventCollector;
        return globalEventCollector;
    }

    /**
     * The anonymous subclass captures the domain as its tag; a later call with an equal domain
     * returns the cached instance, so a collector set earlier stays attached.
     */
    public static AdLogger getLogger(String domain) {
        synchronized (loggers) {
            AdLogger logger = loggers.get(domain);
            if (logger == null) {
                logger = new AdLogger() {
                    @Override
                    protected String getTag() {
                        return domain;
                    }
                };
                loggers.put(domain, logger);
            }

            return logger;
        }
    }

    /**
     * androidLevel is an android.util.Log priority and myLevel a second level passed through
     * untouched; the result is always 0.
     */
    private int emit(int androidLevel, int myLevel, String fmt) {
        try {
            // Example: pid 1234, tid 1250 on thread main turns loaded into 1234-1250(main) loaded;
            // if these calls throw, the message goes on without the prefix.
            fmt = android.os.Process.myPid() + "-" + android.os.Process.myTid() + "("
                    + Thread.currentThread().getName() + ") " + fmt;
        } catch (Throwable ignored) {
        }
        String realTag = getTag();
        // Copied to a local so the null check and the report use the same reference even if the
        // field changes in between.
        EventReporter local = collector;
        if (local == null) {
            local = globalCollector;
        }
        if (local != null) {
            local.report(realTag, androidLevel, myLevel, null, fmt);
        }
        return 0;

    }

    /**
     * Returns an empty string for null and for any throwable whose cause chain holds an
     * UnknownHostException, so those failures log no trace. If rendering the trace fails, an
     * out-of-memory error yields a fixed note and anything else its message, which may be null.
     */
    private String stackTraceOf(Throwable t) {
        if (t == null) {
            return "";
        }
        try {
            Throwable tt = t;
            while (tt != null) {
                if (tt instanceof UnknownHostException) {
                    return "";
                }
                tt = tt.getCause();
            }
            StringWriter stackTraceWriter = new StringWriter();
            PrintWriter stackTracePrinter = new PrintWriter(stackTraceWriter);
            t.printStackTrace(stackTracePrinter);
            stackTracePrinter.flush();
            String result = stackTraceWriter.toString();
            stackTraceWriter.close();
            return result;
        } catch (Throwable any) {
            if (any instanceof OutOfMemoryError) {
                return "getStackTraceString oom";
            }
            return any.getMessage();
        }
    }

    public final int verbose(Throwable t) {
        if (disabled) {
            return 0;
        }
        return emit(Log.VERBOSE, 0, stackTraceOf(t));
    }

    /**
     * msg is turned into text with toString, so a null msg throws. It is used as a format string
     * only when args are given: verbose("x=%d", 5) logs x=5, while verbose("100%") with no args
     * logs 100% unchanged instead of failing in String.format.
     */
    public final int verbose(Object msg, Object... args) {
        if (disabled) {
            return 0;
        }
        String fmt = msg.toString();
        if (args.length > 0) {
            fmt = String.format(fmt, args);
        }
        return emit(Log.VERBOSE, 0, fmt);
    }

    public final int warn(Object msg, Object... args) {
        if (disabled) {
            return 0;
        }
        String fmt = msg.toString();
        if (args.length > 0) {
            fmt = String.format(fmt, args);
        }
        return emit(Log.WARN, 0, fmt);
    }

    public final int warn(Throwable t) {
        if (disabled) {
            return 0;
        }
        return emit(Log.WARN, 0, stackTraceOf(t));
    }

    public final int warn(String msg) {
        if (disabled) {
            return 0;
        }
        return emit(Log.WARN, 0, msg);
    }

    public final int debug(Object msg, Object... args) {
        if (disabled) {
            return 0;
        }
        String fmt = msg.toString();
        if (args.length > 0) {
            fmt = String.format(fmt, args);
        }
        return emit(Log.DEBUG, 0, fmt);
    }

    public final int debug(Throwable t) {
        if (disabled) {
            return 0;
        }
        return emit(Log.DEBUG, 0, stackTraceOf(t));
    }

    public final int info(Object msg, Object... args) {
        if (disabled) {
            return 0;
        }
        String fmt = msg.toString();
        if (args.length > 0) {
            fmt = String.format(fmt, args);
        }
        return emit(Log.INFO, 0, fmt);
    }

    public final int info(Throwable t) {
        if (disabled) {
            return 0;
        }
        return emit(Log.INFO, 0, stackTraceOf(t));
    }

    /**
     * Appends a newline and the trace of t to the formatted message; when t is null or its trace
     * is suppressed, the message ends with a bare newline.
     */
    public final int debugDetailed(Throwable t, Object msg, Object... args) {
        if (disabled) {
            return 0;
        }
        String fmt = msg.toString();
        if (args.length > 0) {
            fmt = String.format(fmt, args);
        }
        fmt = fmt + '\n' + stackTraceOf(t);

        return emit(Log.DEBUG, 0, fmt);

    }

    public final int verboseDetailed(Throwable t, Object msg, Object... args) {
        if (disabled) {
            return 0;
        }
        String fmt = msg.toString();
        if (args.length > 0) {
            fmt = String.format(fmt, args);
        }
        fmt = fmt + '\n' + stackTraceOf(t);

        return emit(Log.VERBOSE, 0, fmt);

    }

    public final int warnDetailed(Throwable t, Object msg, Object... args) {
        if (disabled) {
            return 0;
        }
        String fmt = msg.toString();
        if (args.length > 0) {
            fmt = String.format(fmt, args);
        }
        fmt = fmt + '\n' + stackTraceOf(t);

        return emit(Log.WARN, 0, fmt);

    }

    public final int infoDetailed(Throwable t, Object msg, Object... args) {
        if (disabled) {
            return 0;
        }
        String fmt = msg.toString();
        if (args.length > 0) {
            fmt = String.format(fmt, args);
        }
        fmt = fmt + '\n' + stackTraceOf(t);

        return emit(Log.INFO, 0, fmt);

    }

    /**
     * Same as errorDetailed except that it reports myLevel 3 instead of 0.
     */
    public final int errorFormatted(Throwable t, Object msg, Object... args) {
        if (disabled) {
            return 0;
        }
        String fmt = msg.toString();
        if (args.length > 0) {
            fmt = String.format(fmt, args);
        }
        fmt = fmt + '\n' + stackTraceOf(t);

        return emit(Log.ERROR, 3, fmt);
    }

    /**
     * Same as error(Object, Object...) except that it reports myLevel 3 instead of 0.
     */
    public final int errorTagged(Object msg, Object... args) {
        if (disabled) {
            return 0;
        }
        String fmt = msg.toString();
        if (args.length > 0) {
            fmt = String.format(fmt, args);
        }
        return emit(Log.ERROR, 3, fmt);
    }

    public final int error(Object msg, Object... args) {
        if (disabled) {
            return 0;
        }
        String fmt = msg.toString();
        if (args.length > 0) {
            fmt = String.format(fmt, args);
        }
        return emit(Log.ERROR, 0, fmt);
    }

    public final int errorDetailed(Throwable t, Object msg, Object... args) {
        if (disabled) {
            return 0;
        }
        String fmt = msg.toString();
        if (args.length > 0) {
            fmt = String.format(fmt, args);
        }
        fmt = fmt + '\n' + stackTraceOf(t);

        return emit(Log.ERROR, 0, fmt);
    }

    public final int errorWithStack(Throwable t) {
        if (disabled) {
            return 0;
        }
        return emit(Log.ERROR, 0, stackTraceOf(t));
    }

    /**
     * Unlike the other log methods this one is not final, so subclasses may override it; by
     * default it behaves like errorWithStack.
     */
    public int logError(Throwable t) {
        if (disabled) {
            return 0;
        }
        return emit(Log.ERROR, 0, stackTraceOf(t));
    }

    /**
     * Sends the trace at myLevel 3, while errorWithStack sends the same text at myLevel 0.
     */
    public final int error(Throwable t) {
        if (disabled) {
            return 0;
        }
        return emit(Log.ERROR, 3, stackTraceOf(t));
    }

    /**
     * Sends the trace at Log.ERROR with myLevel 1, the only method that uses that level.
     */
    public final int wtf(Throwable t) {
        if (disabled) {
            return 0;
        }
        return emit(Log.ERROR, 1, stackTraceOf(t));
    }
}
