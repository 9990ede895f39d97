package unnamed;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AdEvents;
import testsupport.LocalServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Mintegral S2S bidding in a position's group, served from a local server: the bid goes to the ad
 * server, and the ad core's group comparison makes the bidder send its win notice on impression, or
 * its loss notice when another source wins.
 */
@RunWith(RobolectricTestRunner.class)
public class MintegralBiddingTest {

    private final List<String> hits = new CopyOnWriteArrayList<>();
    private final AdEvents listener = new AdEvents();
    private final List<String> events = listener.events;
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** A position of a bidding Mintegral banner with this code id, then a Kuaishou feed source with this eCPM. */
    private AdWorker load(Activity activity, FrameLayout container, String mintegralId, double kuaishouEcpm) throws Exception {
        String config = "{\"code\":0,\"data\":{\"adConfig\":[{\"adPlatform\":\"MOBVISTA\",\"adType\":3,\"adId\":\""
                + mintegralId + "\",\"property\":5},{\"adPlatform\":\"KUAISHOU\",\"adType\":7,\"adId\":\"4001\",\"ecpm\":"
                + kuaishouEcpm + "}]}}";
        server = LocalServer.startAsHost(hits, hit -> {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            return hit.startsWith("POST /ad/position/config") ? config
                    : hit.startsWith("POST /ad/mintegral/bid") ? "{\"token\":\"t1\",\"seatbid\":[{\"bid\":[{\"price\":\"8.5\",\"nurl\":\""
                    + base + "win\",\"lurl\":\"" + base + "loss\"}]}]}" : "ok";
        });
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("bid-" + mintegralId), params, listener);
        worker.load();
        LocalServer.await("loaded", () -> events.contains("loaded"));
        return worker;
    }

    private boolean hit(String line) {
        return hits.stream().anyMatch(h -> h.startsWith(line));
    }

    @Test
    public void winningBidSendsTheWinNoticeOnImpression() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdWorker worker = load(activity, container, "pl1_unit1", 1);

        worker.show(activity);

        LocalServer.await("win notice", () -> hit("GET /win"));
        LocalServer.await("show", () -> events.contains("show"));
        assertFalse(hit("GET /loss"));
    }

    @Test
    public void bidderSendsTheLossNoticeWhenAnotherSourceWins() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // no unit id: the banner fails after its bid, and the Kuaishou source (eCPM 20) wins the group
        load(activity, new FrameLayout(activity), "pl1", 20);

        LocalServer.await("loss notice", () -> hit("GET /loss"));
        assertFalse(hit("GET /win"));
    }
}
