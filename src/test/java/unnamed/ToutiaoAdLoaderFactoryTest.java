package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.config.LoaderConfigManager;
import com.obraren.sceneadsdk.adcore.ad.source.SourceManager;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.csjcore.CSJSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The Pangle loader factory: a position of its (hidden) source type gets the Pangle loader of its ad
 * type, which loads and shows through the Pangle stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ToutiaoAdLoaderFactoryTest {

    @Test
    public void nativePositionLoadsAndShowsThePangleFeedAd() {
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().csjAppId("5001").build());
        CSJSource source = new CSJSource() {
            @Override
            public String getSourceType() {
                return StringHelper.decrypt("");
            }
        };
        List<AdLoader> made = new ArrayList<>();
        SourceManager.getInstance().register(source, (context, adSource, item, listener, params, sceneAdId) -> {
            AdLoader loader = ToutiaoAdLoaderFactory.createLoader(context, adSource, item, listener, params, sceneAdId);
            made.add(loader);
            return loader;
        });
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(source.getSourceType());
        item.setAdType(5);
        item.setAdId("950");
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Collections.singletonList(item));
        LoaderConfigManager.getInstance().savePositionConfig("factory2", config);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        List<String> events = new ArrayList<>();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("factory2"), params, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdShowed() {
                events.add("showed");
            }
        });
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        worker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(made.get(0) instanceof TtFeedAdWorker);
        assertEquals(Arrays.asList("loaded", "showed"), events);
        assertTrue(AdNetworksTest.find(container, "Ad") != null);
    }
}
