package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderCopiesTest {

    @Test
    public void downloadWritesTheFileThroughTheInMemoryDatabaseAndRandomAccessWriter() throws Exception {
        byte[] body = "sound-bytes-0123456789".getBytes(StandardCharsets.UTF_8);
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread serverThread = new Thread(() -> {
            try {
                while (true) {
                    try (Socket s = server.accept()) {
                        byte[] buf = new byte[4096];
                        s.getInputStream().read(buf);
                        OutputStream out = s.getOutputStream();
                        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                        out.write(body);
                        out.flush();
                    }
                }
            } catch (Exception ignored) {
            }
        });
        serverThread.start();

        Application app = RuntimeEnvironment.getApplication();
        FileDownloader.setupOnApplicationOnCreate(app)
                .database(InMemoryDownloadDatabase.createFactory())
                .outputStreamCreator(new RandomAccessWriter.RandomWriterFactory())
                .commit();
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        IBinder binder = service.onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);

        File target = new File(app.getCacheDir(), "a.mp3");
        final boolean[] done = new boolean[2];
        FileDownloader.getImpl().create("http://127.0.0.1:" + server.getLocalPort() + "/a.mp3")
                .setPath(target.getAbsolutePath())
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        done[0] = true;
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        e.printStackTrace();
                        done[1] = true;
                    }
                }).start();
        for (int i = 0; i < 200 && !done[0] && !done[1]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        server.close();
        assertTrue("completed", done[0]);
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
    }
}
