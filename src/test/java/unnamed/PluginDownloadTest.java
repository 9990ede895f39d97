package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PluginDownloadTest {

    private final List<String> results = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    private PluginListBean bean(String md5) {
        PluginListBean bean = new PluginListBean();
        bean.setId("p1");
        bean.setUrl("http://127.0.0.1:9/plugins/p1.jar");
        bean.setMd5(md5);
        return bean;
    }

    @Test
    public void failedPluginDownloadReachesTheCallback() {
        // the download manager's service name is hidden, so the system download cannot start
        PluginFileHelper.downloadPlugin(app, bean("00"), new PluginFileHelper.DownloadCallback() {
            @Override
            public void onSuccess(String pluginId, String pluginPath, boolean isNew) {
                results.add("ok " + pluginId);
            }

            @Override
            public void onFailure(String message) {
                results.add("failed");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals("failed", results.get(0));
    }

    @Test
    public void goodFileFromTheLastAllowedAttemptIsReportedAsDownloaded() throws Exception {
        File file = new File(app.getCacheDir(), "p1.jar");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        DownloadManagerTask task = new DownloadManagerTask(app, bean(PluginFileHelper.computeMd5(file)), file.getPath());
        task.onResult(new DataListener() {
            @Override
            public void onData(String message) {
                results.add("failed");
            }

            @Override
            public void onDataPair(String id, String path) {
                results.add(id + " " + path);
            }
        });
        for (int i = 0; i <= PluginDownloadTask.MAX_RETRIES; i++) {
            task.onStart();
        }
        results.clear();
        task.prepareDownload();
        assertEquals(1, results.size());
        assertEquals("p1 " + file.getPath(), results.get(0));
    }
}
