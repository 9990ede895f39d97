package com.cyvaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvaza.gamesdk.R;
import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.cyvaza.opensdk.AppUserInfo;
import com.cyvaza.opensdk.GameConfig;
import com.cyvaza.opensdk.GameService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import testsupport.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class H5GameServiceTest {

    private static final String GAME_URL = "data:text/html,<script>gameBridge_core.fetchUserGameData('srv1')</script>";

    private HttpServer server;
    private final List<String> loginBodies = new ArrayList<>();
    private String loginAnswer = "{\"code\":0,\"msg\":\"ok\"}";
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            loginBodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            LocalServer.reply(exchange, 200, loginAnswer);
        });
        server.start();
        int port = server.getAddress().getPort();
        // the login request goes to the local server instead of the platform's host
        HttpUtils.client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl local = chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
            return chain.proceed(chain.request().newBuilder().url(local).build());
        }).build();
        H5GameService.launching = false;
        H5GameService.gameConfig = null;
        H5GameService.loginUser = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        H5GameService.saveGameConfig(activity, new GameConfig(new GameService(), false));
        H5GameService.saveLoginUser(activity, new AppUserInfo("u1", "Nick", "http://127.0.0.1/head.png"));
    }

    @After
    public void tearDown() {
        server.stop(0);
        HttpUtils.client = new OkHttpClient();
    }

    private Intent waitForStartedActivity() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null || !H5GameService.launching) {
                return intent;
            }
            Thread.sleep(25);
        }
        return null;
    }

    private WebView openGamePage() throws InterruptedException {
        H5GameService.startGame(activity, 1, "g1", GAME_URL);
        H5GameActivity game = Robolectric.buildActivity(H5GameActivity.class, waitForStartedActivity()).setup().get();
        return (WebView) ((ViewGroup) game.findViewById(R.id.wvGameMain)).getChildAt(0);
    }

    @Test
    public void startGameLogsInOpensTheGameAndItsPageAnswersTheGame() throws Exception {
        H5GameService.startGame(activity, 1, "g1", GAME_URL);
        Intent intent = waitForStartedActivity();

        assertEquals(1, loginBodies.size());
        assertTrue(loginBodies.get(0).contains("appPkg=" + activity.getPackageName()));
        assertEquals(H5GameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("g1", intent.getStringExtra("gameId"));
        assertEquals("g1-1", intent.getStringExtra("openGameId"));
        assertEquals("{}", intent.getStringExtra("userGameData"));

        H5GameActivity game = Robolectric.buildActivity(H5GameActivity.class, intent).setup().get();
        ViewGroup x5 = game.findViewById(R.id.wvGameMain);
        WebView webView = (WebView) x5.getChildAt(0);
        assertEquals(GAME_URL, shadowOf(webView).getLastLoadedUrl());

        // the page's script: gameBridge_core.fetchUserGameData('srv1')
        Object bridge = shadowOf(webView).getJavascriptInterface("gameBridge_core");
        Method call = bridge.getClass().getMethod("fetchUserGameData", String.class);
        call.invoke(bridge, "srv1");
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:bmh.dispatchMessageFromNative('srv1', '"));
        assertTrue(answer, answer.contains(JsEncoder.encode("[\"{}\"]")));
    }

    @Test
    public void aPageThatFailsToLoadAsksWhetherToRetry() throws Exception {
        WebView webView = openGamePage();

        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", GAME_URL);
        shadowOf(Looper.getMainLooper()).idle();

        // the question is the dialog's message (its title was set twice)
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("加载失败，是否重试？", message.getText().toString());
    }

    @Test
    public void aPageAlertIsShownAndLetsThePageGoOn() throws Exception {
        WebView webView = openGamePage();
        List<JsResult> done = new ArrayList<>();
        Class<?> receiverType = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object receiver = Proxy.newProxyInstance(JsResult.class.getClassLoader(),
                new Class<?>[]{receiverType}, (proxy, m, args) -> done.add((JsResult) args[0]));
        JsResult result = ReflectionHelpers.callConstructor(JsResult.class, ReflectionHelpers.ClassParameter.from(receiverType, receiver));

        assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, GAME_URL, "level done", result));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, done.size());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("level done", message.getText().toString());
    }

    @Test
    public void aRefusedLoginShowsTheServerMessageAndOpensNothing() throws Exception {
        loginAnswer = "{\"code\":1,\"msg\":\"device blocked\"}";
        H5GameService.startGame(activity, 1, "g1", GAME_URL);

        assertNull(waitForStartedActivity());
        assertEquals("device blocked", ShadowToast.getTextOfLatestToast());
        assertFalse(H5GameService.launching);
    }

    @Test
    public void aGameWithoutUrlIsNotStarted() {
        H5GameService.startGame(activity, 1, "g1", "");

        assertTrue(loginBodies.isEmpty());
        assertFalse(H5GameService.launching);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
