package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.obraren.sceneadsdk.ad.data.result.KsContentPageProxy;
import com.obraren.sceneadsdk.adcore.ad.listener.KuaiShouShortVideoListener;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.LoaderConfigManager;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SensorsEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The Kuaishou content page: a content-page position (ad type 11) makes the ad core create the loader,
 * which hands the page to the short-video listener behind the worker's own listener; when its ad item
 * shows, the ad load, show and click are counted.
 */
@RunWith(RobolectricTestRunner.class)
public class KuaishouContentPageLoaderTest {

    private static class ShortVideoListener extends SimpleAdListener implements KuaiShouShortVideoListener {
        KsContentPageProxy proxy;

        @Override
        public void onContentLoaded(KsContentPageProxy contentPageProxy) {
            proxy = contentPageProxy;
        }
    }

    @Test
    public void shownAdItemCountsLoadShowAndClick() throws Exception {
        LinkedBlockingQueue<JSONObject> events = SensorsEvents.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShortVideoListener business = new ShortVideoListener();
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(List.of(AdNetworksTest.item(KuaishouSource.SOURCE_TYPE, "1001", 11, 0)));
        LoaderConfigManager.getInstance().savePositionConfig("short_video", config);

        AdWorker worker = new AdWorker(activity, new SceneAdRequest("short_video"), new AdWorkerParams(), business);
        worker.load();
        assertNotNull(business.proxy);

        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, business.proxy.getFragment()).commitNow();
        AdNetworksTest.idle();

        List<String> names = new ArrayList<>();
        while (names.size() < 3) {
            JSONObject event = events.poll(10, TimeUnit.SECONDS);
            assertNotNull(event);
            if (event.getString("event").startsWith("ad_")) {
                names.add(event.getString("event"));
                assertEquals("short_video", event.getJSONObject("properties").getString("ad_position"));
            }
        }
        names.sort(null); // the Sensors SDK tracks on its own threads: the order may differ
        assertEquals(List.of("ad_click", "ad_load", "ad_show"), names);
        worker.destroy();
    }
}
