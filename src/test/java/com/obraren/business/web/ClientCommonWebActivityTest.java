package com.obraren.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.web.component.ClientCommonWebActivity;
import com.obraren.business.web.component.SceneSdkWebView;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class ClientCommonWebActivityTest {

    /** A local page whose script calls the bridge */
    static final String PAGE = "data:text/html,<script>_dsbridge.call('close','{}')</script>";

    /** Calls the bridge object the way the page script does: _dsbridge.call(method, args) */
    static JSONObject callBridge(WebView webView, String method, String args) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface(DWebView.BRIDGE_NAME);
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return new JSONObject((String) call.invoke(bridge, method, args));
    }

    /** Opens the web page the way the program does: by its ARouter route */
    static ClientCommonWebActivity open(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/web/CommonWebViewActivity").withString(CommonWebViewActivity.KEY_URL, url).navigation(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ClientCommonWebActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheGivenPageAndThePageClosesIt() throws Exception {
        ClientCommonWebActivity activity = open(PAGE);
        WebView webView = ((SceneSdkWebView) activity.findViewById(R.id.web_view)).getWebView();
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        assertEquals(0, callBridge(webView, "close", "{}").getInt("code"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLaunchCallOfThePageRunsThroughTheLaunchChainAndIsAnsweredFalse() throws Exception {
        ClientCommonWebActivity activity = open(PAGE);
        WebView webView = ((SceneSdkWebView) activity.findViewById(R.id.web_view)).getWebView();

        // a sign-in / wheel / sign-in dialog launch json: their type keys are hidden, so every handler declines
        JSONObject answer = callBridge(webView, "launch", "{\"data\":{\"\":\"signIn\"}}");
        assertEquals(0, answer.getInt("code"));
        assertFalse(answer.getBoolean("data"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnknownBridgeMethodIsRefused() throws Exception {
        ClientCommonWebActivity activity = open(PAGE);
        WebView webView = ((SceneSdkWebView) activity.findViewById(R.id.web_view)).getWebView();

        assertEquals(-1, callBridge(webView, "destroy", "{}").getInt("code"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }
}
