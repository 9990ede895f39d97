package com.obraren.business.view.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.business.R;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.ad.loader.config.LoaderConfigManager;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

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
 * A feed ad position rendered in the signal result style: the ad's texts go into the style's views,
 * its button reports the click, its close button closes the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class SignalResultAdRenderTest {

    @Test
    public void feedAdRendersIntoTheSignalResultStyle() {
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().csjAppId("5001").build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("CSJ");
        item.setAdType(7);
        item.setAdId("947");
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Collections.singletonList(item));
        LoaderConfigManager.getInstance().savePositionConfig("signal-result", config);

        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        params.setCusStyleRenderFactory((styleNo, context, parent, nativeAd) -> new SignalResultAdRender(context, parent));
        List<String> events = new ArrayList<>();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("signal-result"), params, new SimpleAdListener() {
            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        worker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ad", ((TextView) container.findViewById(R.id.sceneadsdk_default_ad_title)).getText().toString());
        TextView button = container.findViewById(R.id.default_btn);
        assertEquals("Open", button.getText().toString());
        button.performClick();
        container.findViewById(R.id.close_btn).performClick();
        assertEquals(Arrays.asList("clicked", "closed"), events);
        assertEquals(0, container.getChildCount());
    }
}
