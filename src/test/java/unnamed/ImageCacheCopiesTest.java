package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheCopiesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void diskAndMemoryCachesGiveBackWhatWasStored() throws Exception {
        String url = "http://127.0.0.1/img/a.png";
        byte[] data = {1, 2, 3, 4, 5};
        DiskCache disk = new DiskCache(tmp.getRoot(), null, new Md5StringHasher());
        assertTrue(disk.save(url, new ByteArrayInputStream(data), null));
        File file = disk.get(url);
        assertEquals(new Md5StringHasher().generate(url), file.getName());
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        assertTrue(disk.remove(url));
        assertFalse(disk.get(url).exists());

        BitmapLruCache memory = new BitmapLruCache(1 << 20);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        assertTrue(memory.put(url, bitmap));
        assertSame(bitmap, memory.get(url));
        memory.remove(url);
        assertNull(memory.get(url));
    }

    @Test
    public void lruCacheEvictsTheLeastRecentlyUsedAndRefusesTooLargeBitmaps() {
        Bitmap a = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap c = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        BitmapLruCache cache = new BitmapLruCache(a.getRowBytes() * a.getHeight() * 2 + 1);
        cache.put("a", a);
        cache.put("b", b);
        cache.get("a");
        cache.put("c", c);
        // b was evicted for c, so a is now the oldest strongly held bitmap
        assertSame(a, cache.evictOldest());
        assertFalse(cache.put("big", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
    }

    /** A bitmap stored again under a key it is already cached by takes the old one's place, so later puts still make room. */
    @Test
    public void replacingAKeysBitmapLeavesRoomForLaterPuts() throws Exception {
        Bitmap a = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap wide = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        BitmapLruCache cache = new BitmapLruCache(a.getRowBytes() * a.getHeight() * 2 + 1);
        cache.put("a", a);
        cache.put("a", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // a put that never makes room spins without end, so it runs aside and is given five seconds
        Thread put = new Thread(() -> cache.put("wide", wide));
        put.setDaemon(true);
        put.start();
        put.join(5000);
        assertFalse("the put that needs room returned", put.isAlive());
        assertSame(wide, cache.get("wide"));
    }
}
