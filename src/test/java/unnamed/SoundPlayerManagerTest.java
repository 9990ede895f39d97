package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerManagerTest {

    private static final byte[] BODY = "RIFF-sound-bytes-0123456789".getBytes(StandardCharsets.US_ASCII);
    private final Application app = RuntimeEnvironment.getApplication();
    private ServerSocket server;

    @Before
    public void setUp() throws Exception {
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try {
                while (true) {
                    try (Socket s = server.accept()) {
                        s.getInputStream().read(new byte[4096]);
                        OutputStream out = s.getOutputStream();
                        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + BODY.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                        out.write(BODY);
                    }
                }
            } catch (Exception ignored) {
            }
        }).start();
        if (SceneAdSdk.getApplication() == null) {
            SceneAdSdk.init(app, SceneAdParams.builder().build());
        }
        // FileDownloader is set up by the start; the host binds no service, so its binder is handed over
        if (!FileDownloader.getImpl().isServiceConnected()) { // a second service would take the first one's messages
            FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        }
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    @Test
    public void downloadedSoundIsCachedAndPlaysAndAFailedDownloadIsReported() throws Exception {
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/sounds/coin.mp3";
        SoundPlayerManager manager = SoundPlayerManager.getInstance(app);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayerCache.preload(url, true);
        await(() -> manager.isCached(url));
        File file = new File(manager.getLocalPath(url));
        await(() -> file.length() == BODY.length);
        assertEquals(BODY.length, Files.readAllBytes(file.toPath()).length);

        Uri local = Uri.fromFile(file);
        manager.preload(app, local.toString());
        assertTrue(manager.hasPlayer(local.toString()));
        MediaPlayer player = manager.removePlayer(local.toString());
        assertFalse(manager.hasPlayer(local.toString()));
        boolean[] completed = new boolean[1];
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> completed[0] = true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the sound played to its end", completed[0]);

        // FileDownloader keeps process-wide state, so the failure path runs in the same test
        int port = server.getLocalPort();
        server.close();
        String missing = "http://127.0.0.1:" + port + "/sounds/missing.mp3";
        BaseDownloadTask[] finished = new BaseDownloadTask[1];
        SoundFileDownloader.startDownload(missing, SoundFileDownloader.buildFileName(missing), task -> finished[0] = task);
        await(() -> finished[0] != null);
        assertNotNull(finished[0]);
        assertEquals(FileDownloadStatus.error, finished[0].getStatus());
        assertFalse(manager.isCached(missing));
    }

    /** A player prepared before anyone listened keeps that event when its prepared listener is cleared, for the next one. */
    @Test
    public void preparedEventWaitsThroughAClearedListener() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SoundPlayerManager manager = SoundPlayerManager.getInstance(app);
        String sound = Uri.fromFile(new File(app.getCacheDir(), "ready.mp3")).toString();
        manager.preload(app, sound);
        shadowOf(Looper.getMainLooper()).idle(); // prepared, no listener yet
        MediaPlayer player = manager.removePlayer(sound);

        player.setOnPreparedListener(null);
        boolean[] prepared = new boolean[1];
        player.setOnPreparedListener(mp -> prepared[0] = true);

        assertTrue(prepared[0]);
    }

    /** A running download that is paused and resumed tells its caller when it ends, also after a garbage collection. */
    @Test
    public void resumedDownloadTellsItsCaller() throws Exception {
        // callbacks one message each: a batch left by an earlier test's dropped message would hold them back
        FileDownloader.disableAvoidDropFrame();
        AtomicBoolean slowly = new AtomicBoolean(true);
        AtomicInteger slowAnswers = new AtomicInteger();
        ServerSocket slow = startServer(slowly, slowAnswers);
        try {
            String url = "http://127.0.0.1:" + slow.getLocalPort() + "/sounds/slow.mp3";
            String path = SoundFileDownloader.getFilePathForUrl(url);
            List<Byte> ends = new CopyOnWriteArrayList<>(); // the statuses the caller is told of
            SoundFileDownloader.startDownload(url, SoundFileDownloader.buildFileName(url), task -> ends.add(task.getStatus()));
            await(() -> FileDownloader.getImpl().getStatus(url, path) == FileDownloadStatus.progress);

            SoundFileDownloader.pauseAll();
            await(() -> slowAnswers.get() == 0); // the paused download has hung up
            slowly.set(false);
            for (int i = 0; i < 3; i++) { // the paused task is no longer held by the downloader
                System.gc();
            }
            SoundFileDownloader.resumeAll();

            await(() -> ends.contains(FileDownloadStatus.completed));
            assertTrue("the caller was told of the download's end: " + ends, ends.contains(FileDownloadStatus.completed));
        } finally {
            slow.close();
        }
    }

    /** A preloaded player nobody took is released when its timeout removes it. */
    @Test
    public void unusedPlayerIsReleasedWhenItTimesOut() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> created = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
        SoundPlayerManager manager = SoundPlayerManager.getInstance(app);
        String sound = Uri.fromFile(new File(app.getCacheDir(), "unused.mp3")).toString();
        manager.preload(app, sound);
        assertEquals(1, created.size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SoundPlayerManager.PLAYER_TIMEOUT_MS));

        assertFalse(manager.hasPlayer(sound));
        assertEquals(ShadowMediaPlayer.State.END, created.get(0).getState());
    }

    /**
     * A server on 127.0.0.1 that answers with the sound, or, while slowly is set, with an endless body sent a byte
     * at a time until the client hangs up; slowAnswers counts the slow answers that are still being sent.
     */
    private static ServerSocket startServer(AtomicBoolean slowly, AtomicInteger slowAnswers) throws Exception {
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    boolean slow = slowly.get();
                    if (slow) {
                        slowAnswers.incrementAndGet();
                    }
                    new Thread(() -> {
                        try (Socket s = socket) {
                            s.getInputStream().read(new byte[4096]);
                            OutputStream out = s.getOutputStream();
                            out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + (slow ? 1_000_000 : BODY.length)
                                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                            out.write(BODY);
                            while (slow) {
                                out.write('x');
                                out.flush();
                                Thread.sleep(10);
                            }
                        } catch (Exception ignored) {
                        } finally {
                            if (slow) {
                                slowAnswers.decrementAndGet();
                            }
                        }
                    }).start();
                }
            } catch (Exception ignored) {
            }
        }).start();
        return server;
    }
}
