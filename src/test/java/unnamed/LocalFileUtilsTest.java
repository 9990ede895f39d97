package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LocalFileUtilsTest {

    private static final String FILE = "local_file_utils_test.txt";

    @After
    public void tearDown() {
        new File(CachePaths.basePath + FILE).delete();
    }

    /** A key that is part of another key keeps its own value when saved, updated and read. */
    @Test
    public void keysThatContainEachOtherKeepTheirOwnValues() {
        LocalFileUtils.saveValueToCacheFile("a", FILE, "1");
        LocalFileUtils.saveValueToCacheFile("ab", FILE, "2");
        assertEquals("1", LocalFileUtils.readCacheValue(FILE, "a"));

        LocalFileUtils.saveValueToCacheFile("a", FILE, "3");
        assertEquals("3", LocalFileUtils.readCacheValue(FILE, "a"));
        assertEquals("2", LocalFileUtils.readCacheValue(FILE, "ab"));
    }
}
