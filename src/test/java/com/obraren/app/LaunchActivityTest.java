package com.obraren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.main.MainActivity;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.LoaderConfigManager;
import com.obraren.wifipro.module.launch.widgets.StartupView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @After
    public void dropSplashConfig() {
        LoaderConfigManager.getInstance().savePositionConfig(AppBuildConfig.AD_POSITION_SPLASH, new PositionConfigBean());
    }

    @Test
    public void launchScreenRunsItsProgressThenOpensMainByRouteAndClosesWhenMainIsCreated() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StartupView.STARTUP_DURATION + 100));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertTrue(launch.isFinishing());
    }

    @Test
    public void splashPositionConfigShowsPangleSplashOverTheProgressAndMainOpensWhenItCloses() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("CSJ");
        item.setAdType(1);
        item.setAdId("887");
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Collections.singletonList(item));
        LoaderConfigManager.getInstance().savePositionConfig(AppBuildConfig.AD_POSITION_SPLASH, config);

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View adContainer = launch.findViewById(R.id.ad_container);
        assertNotNull("splash ad shown", findByText(adContainer, "Ad"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StartupView.STARTUP_DURATION + 100));
        assertNull(shadowOf(launch).getNextStartedActivity());

        findByText(adContainer, "Skip").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
