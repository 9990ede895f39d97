package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * App offers on a web page: loading them reports one status entry per offer; once an offered app is
 * installed, the presenter reports that app's new status.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceDownloadPresenterTest {

    @Test
    public void installedOfferIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SceneAdSdk.init(app, SceneAdParams.builder().build());
        List<Object> reported = new ArrayList<>();
        ResourceDownloadPresenter presenter = new ResourceDownloadPresenter(app, new StatusCallback() {
            @Override
            public void notifyStatus(String status, Object name) {
                reported.add(name);
            }

            @Override
            public void notifyStatus(String status, Object name, String progress) {
                reported.add(name);
            }
        });
        OfferInfo offer = new OfferInfo();
        offer.setName("com.example.offer");
        offer.setTitle("Offer");
        offer.setUrl("https://example.invalid/offer.apk");

        presenter.loadItems(new ArrayList<>(Collections.singletonList(offer)));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.offer")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, reported.size());
        assertEquals(1, new JSONArray((String) reported.get(0)).length());
        assertEquals("com.example.offer", reported.get(1));
    }
}
