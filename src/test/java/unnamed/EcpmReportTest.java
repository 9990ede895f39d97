package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.analysis.behavior.AdShowReporter;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.LoaderConfigManager;
import com.obraren.sceneadsdk.adcore.ad.source.SourceManager;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.tool.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * The eCPM of a shown feed ad goes through AdShowReporter's listeners; only an eCPM of 50 or more is counted.
 */
@RunWith(RobolectricTestRunner.class)
public class EcpmReportTest {

    private AdWorker loadedFeed(Activity activity, String position, double ecpm) {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Collections.singletonList(AdNetworksTest.item(KuaishouSource.SOURCE_TYPE, "4001", 7, ecpm)));
        LoaderConfigManager.getInstance().savePositionConfig(position, config);
        AdWorker worker = new AdWorker(activity, new SceneAdRequest(position));
        worker.load();
        AdNetworksTest.idle();
        return worker;
    }

    @Test
    public void showOfAFeedAdCountsOnlyFromEcpm50() throws Exception {
        MmkvStore.getInstance().initialize(RuntimeEnvironment.getApplication());
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        SourceManager.getInstance().register(new KuaishouSource(), new KuaishouAdLoaderGenerator());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // other tests in this JVM may have reported already: start from no report
        PreferenceHelper.putInt("OVER_50ECPM_TIMES", 0);
        PreferenceHelper.putDouble("SUM_ECPM", 0);
        for (String field : new String[]{"over50EcpmTimes", "sumEcpm"}) {
            Field f = AdShowReporter.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, field.equals("sumEcpm") ? (Object) (-1d) : (Object) (-1));
        }

        AdShowReporter.getInstance().onAdAction(AdAction.ON_AD_SHOW, loadedFeed(activity, "feed-low", 49.99));
        assertEquals(0, PreferenceHelper.getInt("OVER_50ECPM_TIMES"));

        AdShowReporter.getInstance().onAdAction(AdAction.ON_AD_SHOW, loadedFeed(activity, "feed-high", 50));
        assertEquals(1, PreferenceHelper.getInt("OVER_50ECPM_TIMES"));
        assertEquals(50, PreferenceHelper.getDouble("SUM_ECPM"), 0.001);
    }
}
