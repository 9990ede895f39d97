package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.SourceManager;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.mobvistacore.MobvistaAdLoaderGenerator;
import com.obraren.sceneadsdk.mobvistacore.mobvistaSource;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.LocalServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Mintegral S2S bidding: the bid goes to the ad server on 127.0.0.1, the banner loads from the bid token,
 * and the group comparison sends the win notice on impression or the loss notice at once.
 */
@RunWith(RobolectricTestRunner.class)
public class MintegralBiddingTest {

    private HttpServer server;
    private final List<String> hits = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            String reply = exchange.getRequestURI().getPath().endsWith("/bid")
                    ? "{\"token\":\"t1\",\"seatbid\":[{\"bid\":[{\"price\":\"8.5\",\"nurl\":\"" + base + "win\",\"lurl\":\""
                    + base + "loss\"}]}]}" : "ok";
            LocalServer.reply(exchange, 200, reply);
        });
        server.start();
        LocalServer.useAsHost(server);
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        SourceManager.getInstance().register(new mobvistaSource(), new MobvistaAdLoaderGenerator());
        SourceManager.getInstance().register(new KuaishouSource(), new KuaishouAdLoaderGenerator());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out; hits " + hits + ", events " + events, done.getAsBoolean());
    }

    private AdLoader biddingBanner(FrameLayout container) throws InterruptedException {
        PositionConfigBean.PositionConfigItem item = AdNetworksTest.item(mobvistaSource.SOURCE_TYPE, "pl1_unit1", 3, 0);
        item.setProperty(5);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        AdLoader loader = SourceManager.getInstance().createLoader(activity, item, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdShowed() {
                events.add("show");
            }
        }, params, "bid");
        loader.load();
        waitFor(() -> events.contains("loaded"));
        assertEquals("POST /ad/mintegral/bid", hits.get(0));
        return loader;
    }

    private AdLoader rival(double ecpm) {
        return SourceManager.getInstance().createLoader(activity,
                AdNetworksTest.item(KuaishouSource.SOURCE_TYPE, "4001", 7, ecpm), null, new AdWorkerParams(), "bid");
    }

    @Test
    public void wonBidSendsTheWinNoticeOnImpression() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdLoader banner = biddingBanner(container);

        rival(1).compareGroupAdLoaderEcpm(banner);
        banner.show(activity);

        waitFor(() -> hits.contains("GET /win"));
        assertTrue(events.contains("show"));
        assertTrue(!hits.contains("GET /loss"));
    }

    @Test
    public void outbidBannerSendsTheLossNotice() throws Exception {
        AdLoader banner = biddingBanner(new FrameLayout(activity));

        banner.compareGroupAdLoaderEcpm(rival(20));

        waitFor(() -> hits.contains("GET /loss"));
        assertTrue(!hits.contains("GET /win"));
    }
}
