package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TempFileManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void removedTempFileIsDeletedAndOthersStay() throws Exception {
        File used = tmp.newFile("a.tmp");
        File done = tmp.newFile("b.tmp");
        TempFileManager manager = TempFileManager.getInstance();
        manager.addFile(used);
        manager.addFile(done);
        manager.removeFile(done);
        assertFalse(done.exists());
        assertTrue(used.exists());
    }
}
