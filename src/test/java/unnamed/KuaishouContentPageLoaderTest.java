package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.obraren.sceneadsdk.ad.data.result.KsContentPageProxy;
import com.obraren.sceneadsdk.adcore.ad.listener.KuaiShouShortVideoListener;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListenerProxy;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SensorsEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The Kuaishou content page: loaded through the stand-in, handed to the short-video listener behind
 * the worker's proxy listener; when its ad item shows, the ad load, show and click are counted.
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

    /** Like the worker's own listener: hands back the business listener it wraps. */
    private static class WorkerListener extends SimpleAdListener implements IAdListenerProxy {
        private final IAdListener source;

        WorkerListener(IAdListener source) {
            this.source = source;
        }

        @Override
        public IAdListener getSourceListener() {
            return source;
        }
    }

    @Test
    public void shownAdItemCountsLoadShowAndClick() throws Exception {
        LinkedBlockingQueue<JSONObject> events = SensorsEvents.start();
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShortVideoListener business = new ShortVideoListener();
        IAdListener workerListener = new WorkerListener(business);

        KuaishouContentPageLoader loader = new KuaishouContentPageLoader(activity, new KuaishouSource(),
                AdNetworksTest.item(KuaishouSource.SOURCE_TYPE, "1001", 0, 0), workerListener, new AdWorkerParams(), "short_video");
        loader.load();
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
        loader.destroy();
    }
}
