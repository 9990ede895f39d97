/*
 * Sends diagnostic messages either to Logcat under the infoc_log tag or to an InfocReporter
 * report, depending on the static debugEnabled flag.
 */
package unnamed;

import android.content.ContentValues;
import android.util.Log;

import com.cm.base.infoc.base.InfocReporter;
import com.cm.base.infoc.data.InfocState;
import com.cm.base.infoc.data.ReportItem;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class InfocLog
{
    private static final String LOG_DEBUG_TAG = "infoc_log";
    public static boolean debugEnabled = false;
    /**
     * Counts reports sent by reportToServer in this process. The check runs before each send, so
     * counts 0 through 10 pass, at most 11 reports.
     */
    private static int reportCount = 0;

    public static void logErrorWithProcess(String msg) {
        if (debugEnabled) {
            Log.e(LOG_DEBUG_TAG, msg + "   PID:" + android.os.Process.myPid() + " TID:" + android.os.Process.myTid());
        }
    }

    public static void reportError(String msg)
    {
        if (debugEnabled) {
            if (InfocFacade.isEnabled()) {
                // With debug on and InfocFacade enabled, the error becomes an exception instead of
                // a log line.
                throw new RuntimeException(msg);
            } else {
                Log.e(LOG_DEBUG_TAG, msg);
            }
        }
    }

    /**
     * Prints the full stack trace to text and passes it to reportToServer, so the same debug and
     * limit rules apply.
     */
    public static void logException(Exception e)
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        Throwable throwable = e;
        throwable.printStackTrace(pw);

        reportToServer(sw.toString());
    }

    public static void logDebug(String msg)
    {
        if (debugEnabled) {
            Log.d(LOG_DEBUG_TAG, msg);
        }
    }

    public static void reportToServer(String msg) {
        // In debug mode messages go to Logcat only and do not count toward the report limit.
        if (debugEnabled) {
            Log.e(LOG_DEBUG_TAG, msg);
            return;
        }

        // Nothing is reported while the reporter state is CLOSED or once more than 10 reports have
        // gone out.
        if (InfocFacade.getState() == InfocState.CLOSED ||
                reportCount > 10) {
            return;
        }

        ContentValues values = new ContentValues();
        values.put("err_code", 0);
        values.put("msg", msg);

        ReportItem userAction = new ReportItem();
        userAction.priority = 6;
        userAction.tableName = "85";
        userAction.values = values;

        InfocReporter.getInstance().report(userAction);

        reportCount++;
    }
}
