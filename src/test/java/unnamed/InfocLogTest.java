package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cm.base.infoc.base.InfocService;
import com.cm.base.infoc.data.ReportItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InfocLogTest {

    /** Outside debug mode a message for the server is queued as a row of table 85 with the message. */
    @Test
    public void reportOutsideDebugIsQueuedForTheServer() throws Exception {
        assertFalse(InfocLog.debugEnabled);
        List<ReportItem> queue = serverQueue();
        int before = queue.size();

        InfocLog.reportToServer("disk full");

        assertEquals(before + 1, queue.size());
        ReportItem item = queue.get(before);
        assertEquals("85", item.tableName);
        assertEquals("disk full", item.values.getAsString("msg"));
    }

    /** An exception report for the server carries the exception's own trace, naming where it was made. */
    @Test
    public void exceptionReportNamesWhereTheExceptionWasMade() throws Exception {
        assertFalse(InfocLog.debugEnabled);
        List<ReportItem> queue = serverQueue();
        int before = queue.size();

        InfocLog.logException(failInParser());

        assertEquals(before + 1, queue.size());
        String msg = queue.get(before).values.getAsString("msg");
        assertTrue(msg, msg.contains("failInParser"));
    }

    /** The SDK stand-in keeps its queue private and offers no reader. */
    @SuppressWarnings("unchecked")
    private static List<ReportItem> serverQueue() throws Exception {
        Field field = InfocService.class.getDeclaredField("queue");
        field.setAccessible(true);
        return (List<ReportItem>) field.get(InfocService.getInstance());
    }

    private static Exception failInParser() {
        return new IllegalArgumentException("bad token");
    }
}
