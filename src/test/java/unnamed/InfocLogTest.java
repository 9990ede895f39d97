package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
        // the SDK stand-in keeps its queue private and offers no reader
        Field field = InfocService.class.getDeclaredField("queue");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<ReportItem> queue = (List<ReportItem>) field.get(InfocService.getInstance());
        int before = queue.size();

        InfocLog.reportToServer("disk full");

        assertEquals(before + 1, queue.size());
        ReportItem item = queue.get(before);
        assertEquals("85", item.tableName);
        assertEquals("disk full", item.values.getAsString("msg"));
    }
}
