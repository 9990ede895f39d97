package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.LoaderConfigManager;
import com.obraren.sceneadsdk.adcore.ad.source.SourceManager;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.mobvistacore.MobvistaAdLoaderGenerator;
import com.obraren.sceneadsdk.mobvistacore.mobvistaSource;
import com.obraren.sceneadsdk.umengcore.UmengAdLoaderGenerator;
import com.obraren.sceneadsdk.umengcore.UmengSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AdEvents;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Each network's loaders, made by the network's generator from a position's config and run by
 * AdWorker against the network's stand-in: load, placeholder shown, click, close, reward.
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {

    private Activity activity;
    private final AdEvents listener = new AdEvents();
    private final List<String> events = listener.events;

    @Before
    public void setUp() {
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        SourceManager.getInstance().register(new KuaishouSource(), new KuaishouAdLoaderGenerator());
        SourceManager.getInstance().register(new MeishuSource(), new MeishuAdLoaderGenerator());
        SourceManager.getInstance().register(new mobvistaSource(), new MobvistaAdLoaderGenerator());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static PositionConfigBean.PositionConfigItem item(String platform, String adId, int adType, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(platform);
        item.setAdId(adId);
        item.setAdType(adType);
        item.setEcpm(ecpm);
        return item;
    }

    private AdWorker load(String position, PositionConfigBean.PositionConfigItem... items) {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdPositionId(position);
        config.setAdConfig(Arrays.asList(items));
        LoaderConfigManager.getInstance().savePositionConfig(position, config);
        AdWorker worker = new AdWorker(activity, new SceneAdRequest(position), new AdWorkerParams(), listener);
        worker.load();
        idle();
        return worker;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The last view on the page showing this text. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        View found = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = find(((ViewGroup) view).getChildAt(i), text);
                found = child != null ? child : found;
            }
        }
        return found;
    }

    private void clickAdThenClose() {
        View root = activity.getWindow().getDecorView();
        find(root, "Ad").performClick();
        find(root, "×").performClick();
        idle();
    }

    @Test
    public void kuaishouRewardVideoPlaysToTheReward() {
        AdWorker worker = load("ks-reward", item(KuaishouSource.SOURCE_TYPE, "4001", 6, 0));
        worker.show(activity);
        idle();
        clickAdThenClose();

        assertEquals(Arrays.asList("loaded", "show", "click", "reward", "close"), events);
    }

    @Test
    public void umengInterstitialShowsThroughTheUnionCallback() {
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().appPackageName("com.obraren.app").build());
        UmengSource source = new UmengSource();
        // Umeng's real push SDK starts HttpDns against its servers: the test takes the SDK as initialised
        source.initSucceed();
        SourceManager.getInstance().register(source, new UmengAdLoaderGenerator());
        AdWorker worker = load("um-interstitial", item(source.getSourceType(), "um-1", 2, 0));
        worker.show(activity);
        idle();
        clickAdThenClose();

        assertEquals(Arrays.asList("loaded", "show", "click", "close"), events);
    }

    @Test
    public void loadFailingOnKuaishouGoesOnToMeishu() {
        // a Kuaishou position id is a number: this one makes no request, so the next network loads
        AdWorker worker = load("fallback", item(KuaishouSource.SOURCE_TYPE, "not-a-number", 2, 0),
                item(MeishuSource.SOURCE_TYPE, "ms-1", 2, 0));
        assertEquals(Arrays.asList("loaded"), events);

        worker.show(activity);
        idle();
        clickAdThenClose();

        assertEquals(Arrays.asList("loaded", "show", "click", "close"), events);
    }

    @Test
    public void mintegralRewardVideoRewardsOnceOnClose() {
        AdWorker worker = load("mb-reward", item(mobvistaSource.SOURCE_TYPE, "pl1_unit1", 6, 0));
        worker.setExtraParams("scene", "test");
        worker.show(activity);
        idle();
        clickAdThenClose();

        assertEquals(Arrays.asList("loaded", "show", "click", "reward", "close"), events);
    }

    @Test
    public void mintegralInterstitialVideoRewardsOncePerView() {
        AdWorker worker = load("mb-video", item(mobvistaSource.SOURCE_TYPE, "pl1_unit1", 9, 0));
        worker.show(activity);
        idle();
        clickAdThenClose();

        assertEquals(Arrays.asList("loaded", "show", "click", "reward", "close"), events);
    }

    @Test
    public void meishuFeedAdRendersIntoTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Arrays.asList(item(MeishuSource.SOURCE_TYPE, "ms-feed", 7, 0)));
        LoaderConfigManager.getInstance().savePositionConfig("ms-feed", config);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("ms-feed"), params, listener);
        worker.load();
        idle();
        worker.show(activity);
        idle();
        // the default style: title "Ad", description, then the button that the ad registers for clicks
        View title = find(container, "Ad");
        ((ViewGroup) title.getParent()).getChildAt(2).performClick();
        find(container, "×").performClick();

        assertEquals(Arrays.asList("loaded", "show", "click", "close"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void cachedLoaderIsServedUntilShownThenGone() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        com.obraren.sceneadsdk.adcore.ad.loader.AdLoader loader = SourceManager.getInstance().createLoader(activity,
                item(mobvistaSource.SOURCE_TYPE, "pl1_unit1", 3, 3), listener, params, "cache");
        loader.load();
        idle();
        AdLoaderCacheManager cache = AdLoaderCacheManager.getInstance();
        cache.cacheLoader("cache", loader);

        assertSame(loader, cache.takeLoader("cache"));
        assertSame(loader, cache.peekLoader("cache"));
        loader.show(activity);
        idle();

        assertTrue(events.contains("show"));
        assertNull(cache.takeLoader("cache"));
        assertTrue(!cache.isCached("cache"));
    }

    @Test
    public void cachedLoaderExpires() {
        com.obraren.sceneadsdk.adcore.ad.loader.AdLoader loader = SourceManager.getInstance().createLoader(activity,
                item(KuaishouSource.SOURCE_TYPE, "4001", 6, 1), listener, new AdWorkerParams(), "expiry");
        AdLoaderCacheManager cache = AdLoaderCacheManager.getInstance();
        cache.cacheLoader("expiry", loader);
        assertNotNull(cache.peekLoader("expiry"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CachedLoader.EXPIRE_MILLIS));

        assertNull(cache.peekLoader("expiry"));
        assertTrue(!cache.isCached("expiry"));
    }
}
