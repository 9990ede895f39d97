package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloader;
import com.obraren.sceneadsdk.adcore.ad.reward_download.data.DownloadTaskInfo;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.LocalServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A promoted ("zhike") app whose package is already downloaded is handed to the system installer
 * instead of being downloaded again; a package from a server is downloaded, and a failed download
 * is reported as failed: the reward-download tasks of the packages go to completed and failed.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the helper keeps the Application of its first caller
public class ZhikeDownloadHelperTest {

    @Test
    public void downloadedPackageOpensTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SceneAdSdk.init(app, SceneAdParams.builder().build());
        String url = "https://example.invalid/zhike.apk";
        File apk = new File(ZhikeDownloader.getFilePath(url));
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{1, 2, 3});
        }

        ZhikeDownloadHelper.getInstance(app).downloadOrInstall(url, "Zhike", "com.example.zhike", false);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("application/vnd.android.package-archive", started.getType());
    }

    @Test
    public void packageFromServerCompletesAndAFailedOneIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SceneAdSdk.init(app, SceneAdParams.builder().build());
        // callbacks one message each: a batch left by an earlier test's dropped message would hold them back
        FileDownloader.disableAvoidDropFrame();
        // FileDownloader is set up by the start; the host binds no service, so its binder is handed over
        if (!FileDownloader.getImpl().isServiceConnected()) { // a second service would take the first one's messages
            FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        }
        byte[] apkBytes = {'P', 'K', 3, 4, 1, 2, 3};
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().equals("/apps/good.apk")
                        ? new MockResponse().setBody(new Buffer().write(apkBytes)) : new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            String good = "http://127.0.0.1:" + server.getPort() + "/apps/good.apk";
            String missing = "http://127.0.0.1:" + server.getPort() + "/apps/missing.apk";
            // reward-download tasks of the two packages follow the app's own downloader
            DownloadTaskInfo goodTask = new DownloadTaskInfo("zhike", "Good", "com.example.good");
            DownloadTaskInfo missingTask = new DownloadTaskInfo("zhike", "Missing", "com.example.missing");
            RewardDownloadManager.getInstance().addTask(goodTask);
            RewardDownloadManager.getInstance().addTask(missingTask);
            ZhikeDownloadHelper helper = ZhikeDownloadHelper.getInstance(app);

            // the notification's service name is hidden (getSystemService("") is null), so no
            // notification is posted: the path is tested up to the download's end
            helper.downloadOrInstall(good, "Good", "com.example.good", true);
            LocalServer.await("completed", () -> goodTask.getStatus() == 0);
            assertArrayEquals(apkBytes, Files.readAllBytes(new File(ZhikeDownloader.getFilePath(good)).toPath()));

            helper.downloadOrInstall(missing, "Missing", "com.example.missing", true);
            LocalServer.await("failed", () -> missingTask.getStatus() == -2);
            assertFalse(ZhikeDownloader.isDownloaded(missing));
        } finally {
            server.shutdown();
        }
    }
}
