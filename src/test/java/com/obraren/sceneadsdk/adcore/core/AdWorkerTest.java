package com.obraren.sceneadsdk.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.LoaderConfigManager;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.LocalServer;

import unnamed.AdConfigCache;
import unnamed.CachedLoader;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One ad position per ad kind, served by the Pangle loaders through the ad core:
 * AdWorker.load() → position config → loader → SDK → listener, then show/click/close.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    private static final String POSITION = "ad-worker-test";

    private Activity activity;
    private FrameLayout container;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        SceneAdSdk.init(RuntimeEnvironment.getApplication(),
                SceneAdParams.builder().csjAppId("5001").build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private static PositionConfigBean.PositionConfigItem item(int adType, String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("CSJ");
        item.setAdType(adType);
        item.setAdId(adId);
        return item;
    }

    private AdWorker loadPosition(PositionConfigBean.PositionConfigItem... items) {
        return loadPosition(POSITION, items);
    }

    private AdWorker loadPosition(String position, PositionConfigBean.PositionConfigItem... items) {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Arrays.asList(items));
        LoaderConfigManager.getInstance().savePositionConfig(position, config);
        AdWorker worker = newWorker(position);
        worker.load();
        idle();
        return worker;
    }

    private AdWorker newWorker(String position) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        return new AdWorker(activity, new SceneAdRequest(position), params, new Recorder());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View dialogView(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return findByText(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void splashShowsInContainerAndClosesOnSkip() {
        AdWorker worker = loadPosition(item(1, "887"));
        worker.show(activity);
        idle();
        ((View) findByText(container, "Ad").getParent()).performClick();
        findByText(container, "Skip").performClick();

        assertEquals(Arrays.asList("loaded", "showed", "clicked", "closed"), events);
    }

    @Test
    public void interstitialShowsOverActivityAndCloses() {
        AdWorker worker = loadPosition(item(2, "945"));
        worker.show(activity);
        idle();
        dialogView("Close").performClick();

        assertEquals(Arrays.asList("loaded", "showed", "closed"), events);
    }

    @Test
    public void bannerRendersIntoContainerAndClosesWithDislike() {
        AdWorker worker = loadPosition(item(3, "946"));
        worker.show(activity);
        idle();
        findByText(container, "×").performClick();

        assertEquals(Arrays.asList("loaded", "showed", "closed"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void feedRendersNativeAdAndReportsClick() {
        AdWorker worker = loadPosition(item(7, "947"));
        worker.show(activity);
        idle();
        findByText(container, "Open").performClick();
        findByText(container, "×").performClick();

        assertEquals(Arrays.asList("loaded", "showed", "clicked", "closed"), events);
    }

    @Test
    public void rewardVideoRewardsAfterTheVideoCompletes() {
        AdWorker worker = loadPosition(item(6, "948"));
        worker.show(activity);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15000));
        dialogView("Close").performClick();

        assertEquals(Arrays.asList("loaded", "showed", "videoFinish", "stimulate", "rewardFinish", "closed"), events);
    }

    @Test
    public void fullScreenVideoClosedEarlyIsSkipped() {
        AdWorker worker = loadPosition(item(9, "949"));
        worker.show(activity);
        idle();
        dialogView("Close").performClick();

        assertEquals(Arrays.asList("loaded", "showed", "skipped", "rewardFinish", "closed"), events);
    }

    @Test
    public void failingSourceFallsOverToTheNext() {
        AdWorker worker = loadPosition(item(1, ""), item(1, "887"));
        worker.show(activity);
        idle();

        assertEquals(Arrays.asList("loaded", "showed"), events);
    }

    @Test
    public void allSourcesFailingReportsFailure() {
        loadPosition(item(1, ""), item(2, ""));

        assertEquals(Arrays.asList("failed"), events);
    }

    @Test
    public void unshownAdIsKeptForTheNextRequestOfThePosition() {
        loadPosition("cached", item(3, "946")).destroy();
        events.clear();

        AdWorker next = newWorker("cached");
        next.load();
        assertEquals(Arrays.asList("loaded"), events);
        next.show(activity);
        idle();
        assertEquals(Arrays.asList("loaded", "showed"), events);
    }

    @Test
    public void expiredCachedAdIsNotServed() {
        loadPosition("expired", item(3, "946")).destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CachedLoader.EXPIRE_MILLIS));
        events.clear();

        AdWorker next = newWorker("expired");
        next.load();
        assertEquals(0, events.size());
        idle();
        assertEquals(Arrays.asList("loaded"), events);
    }

    @Test
    public void positionWithoutConfigLoadsTheSourcesTheServerAnswers() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String body = "{\"code\":0,\"data\":{\"adConfig\":[{\"adPlatform\":\"CSJ\",\"adType\":2,\"adId\":\"945\"}]}}";
        server.createContext("/", exchange -> {
            events.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            LocalServer.reply(exchange, 200, body);
        });
        server.start();
        try {
            LocalServer.useAsHost(server);
            newWorker("served").load();
            LocalServer.await("callback", () -> events.contains("loaded"));
        } finally {
            server.stop(0);
        }

        assertEquals(Arrays.asList("POST /ad/position/config", "loaded"), events);
        assertEquals(LoaderConfigManager.CONFIG_STATUS_SERVER, LoaderConfigManager.getInstance().getConfigStatus());
    }

    @Test
    public void failedConfigRequestFallsBackToTheCachedConfig() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Arrays.asList(item(3, "946")));
        AdConfigCache.savePositionConfig("cached-config", config);
        try {
            LocalServer.useAsHost(server);
            newWorker("cached-config").load();
            LocalServer.await("callback", () -> !events.isEmpty());
        } finally {
            server.stop(0);
        }

        assertEquals(Arrays.asList("loaded"), events);
        assertEquals(LoaderConfigManager.CONFIG_STATUS_CACHE, LoaderConfigManager.getInstance().getConfigStatus());
    }

    @Test
    public void showBeforeLoadFailsWithError() {
        AdWorker worker = new AdWorker(activity, new SceneAdRequest(POSITION), null, new Recorder());
        worker.show(activity);

        assertEquals(Arrays.asList("showFailed:" + AdWorker.ERROR_NOT_LOADED), events);
    }

    private class Recorder implements IAdListenerWithErrorInfo {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String msg) {
            events.add("failed");
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onAdShowFailed() {
            events.add("showFailed");
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            events.add("showFailed:" + errorInfo.getCode());
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onVideoFinish() {
            events.add("videoFinish");
        }

        @Override
        public void onRewardFinish() {
            events.add("rewardFinish");
        }

        @Override
        public void onSkippedVideo() {
            events.add("skipped");
        }

        @Override
        public void onStimulateSuccess() {
            events.add("stimulate");
        }
    }
}
