package com.obraren.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.app.StringHelper;
import com.obraren.business.R;
import com.obraren.business.service.web.WebService;
import com.obraren.business.web.component.ClientCommonWebFragment;
import com.obraren.business.web.component.SceneSdkWebView;
import com.tools.base.fragment.BaseFragment;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.LoaderConfigManager;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ClientCommonWebFragmentTest {

    static final String PAGE = "data:text/html,<script>_dsbridge.call('loadAd',JSON.stringify({data:{'':'7'},_dscbstub:'cb1'}))</script>";

    @Test
    public void tabPageLoadsItsUrlAndAnswersAnAdCallWithStatusCodes() throws Exception {
        // the ad SDK with a Pangle app id, and the server's config of the page's ad position: one Pangle reward video
        SceneAdSdk.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().csjAppId("5001").build());
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("CSJ");
        item.setAdType(6);
        item.setAdId("948");
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Collections.singletonList(item));
        LoaderConfigManager.getInstance().savePositionConfig("7", config);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // opened the way the tab page opens it: by its route, the url under the key the injector reads
        ClientCommonWebFragment fragment = (ClientCommonWebFragment) ARouter.getInstance()
                .build("/web/CommonWebViewFragment").withString(StringHelper.getText(""), PAGE).navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = ((SceneSdkWebView) fragment.getView().findViewById(R.id.sign_fuli_webview)).getWebView();
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        ClientCommonWebActivityTest.callBridge(webView, "loadAd", "{\"data\":{\"\":\"7\"},\"_dscbstub\":\"cb1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // loaded: status 1 goes back to the page's callback and to the page url
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript(), shadowOf(webView).getLastEvaluatedJavascript().contains("cb1(\"{\\\"\\\":1}\")"));
        assertEquals("{\"\":1}", shadowOf(webView).getLastLoadedUrl());

        ClientCommonWebActivityTest.callBridge(webView, "showAd", "{\"data\":{\"\":\"7\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        // shown: status 4 goes back as progress, the call stays open until the ad closes
        assertEquals("window.cb1&&window.cb1(\"{\\\"\\\":4}\");", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void aPageCallReachesTheJsBridgeHandlerWhichAsksForAWeixinLogin() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClientCommonWebFragment fragment = (ClientCommonWebFragment) ARouter.getInstance()
                .build("/web/CommonWebViewFragment").withString(StringHelper.getText(""), PAGE).navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = ((SceneSdkWebView) fragment.getView().findViewById(R.id.sign_fuli_webview)).getWebView();

        // the call's name, action and keys are hidden: the handler's first action, the Weixin login, takes it
        ClientCommonWebActivityTest.callBridge(webView, "handle",
                "{\"data\":{\"ᆡ\":\"\",\"ᱍ\":{\"ᆡ\":\"\",\"ᱍ\":{}}},\"_dscbstub\":\"cb2\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // the sign-in stand-in answers "cancelled": the handler tells the user, and the page hears it was handled
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("window.cb2&&window.cb2(\"true\");delete window.cb2;", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void aJsCallForItsTabReachesThePageThroughTheWebService() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClientCommonWebFragment fragment = (ClientCommonWebFragment) ARouter.getInstance().build("/web/CommonWebViewFragment")
                .withString(StringHelper.getText(""), PAGE).withString(BaseFragment.KEY_TAB_NAME, "web").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = ((SceneSdkWebView) fragment.getView().findViewById(R.id.sign_fuli_webview)).getWebView();

        // a call for another tab's page is not this page's
        WebService.callJs("other", false, "refresh", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("refresh(0)", shadowOf(webView).getLastEvaluatedJavascript());

        WebService.callJs("web", false, "refresh", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("refresh(1)", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
