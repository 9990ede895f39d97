package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    private ServerSocket server;
    private String url;

    @Before
    public void setUp() throws Exception {
        Bitmap red = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] body = png.toByteArray();
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread serverThread = new Thread(() -> {
            try {
                while (true) {
                    try (Socket s = server.accept()) {
                        s.getInputStream().read(new byte[4096]);
                        OutputStream out = s.getOutputStream();
                        out.write(("HTTP/1.1 200 OK\r\nContent-Type: image/png\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                        out.write(body);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        serverThread.start();
        url = "http://127.0.0.1:" + server.getLocalPort() + "/red.png";
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void loadsAnImageFromALoopbackServerIntoTheView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        ImageLoader.loadImage(activity, url, view);
        for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        Drawable drawable = view.getDrawable();
        assertTrue(String.valueOf(drawable), drawable instanceof BitmapDrawable);
        Bitmap loaded = ((BitmapDrawable) drawable).getBitmap();
        assertEquals(Color.RED, loaded.getPixel(0, 0));
    }

    @Test
    public void universalImageLoaderSetUpByTheHelperLoadsAndCachesOnDisk() {
        ImageLoaderHelper.initImageLoader(RuntimeEnvironment.getApplication());
        com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        Bitmap loaded = loader.loadImageSync(url, ImageLoaderHelper.getOptions());
        assertEquals(Color.RED, loaded.getPixel(0, 0));
        File cached = loader.getDiskCache().get(url);
        assertTrue(cached.exists());
        assertEquals(String.valueOf(url.hashCode()), cached.getName());
    }
}
