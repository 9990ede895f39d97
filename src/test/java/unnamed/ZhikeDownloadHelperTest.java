package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloader;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A promoted ("zhike") app whose package is already downloaded is handed to the system installer
 * instead of being downloaded again.
 */
@RunWith(RobolectricTestRunner.class)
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
}
