package unnamed;

import android.app.Activity;

import com.obraren.business.account.WeixinLoginBean;
import com.obraren.business.account.WeixinLoginCache;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AdEvents;
import testsupport.LocalServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One ad shown through the ad core makes the counters report: the persistent counter of a user
 * signed in today (the registered user service) sends its count as a behaviour to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCountersTest {

    @Test
    public void shownAdMakesTheCountersReport() throws Exception {
        List<String> hits = new CopyOnWriteArrayList<>();
        HttpServer server = LocalServer.startAsHost(hits, hit -> hit.startsWith("POST /ad/position/config")
                ? "{\"code\":0,\"data\":{\"adConfig\":[{\"adPlatform\":\"CSJ\",\"adType\":2,\"adId\":\"945\"}]}}" : "{\"code\":0}");
        try {
            WeixinLoginCache.getInstance().save(new WeixinLoginBean());
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AdEvents listener = new AdEvents();
            AdWorker worker = new AdWorker(activity, new SceneAdRequest("counted"), null, listener);
            worker.load();
            LocalServer.await("loaded", () -> listener.events.contains("loaded"));

            worker.show(activity);

            LocalServer.await("count report", () -> hits.stream().anyMatch(h -> h.startsWith("POST /ad/behavior")
                    && h.contains("\"behavior\":10030") && h.contains("\"value\":\"1\"")));
        } finally {
            server.stop(0);
        }
    }
}
