package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.volley.VolleyError;
import com.obraren.business.account.LoginRequests;
import com.obraren.business.account.WeixinLoginBean;
import com.obraren.sceneadsdk.adcore.installReminder.data.ConfigData;
import com.obraren.sceneadsdk.base.net.RequestListener;
import com.obraren.sceneadsdk.base.net.StarbabaServerError;
import com.obraren.tool.network.HostProvider;
import com.obraren.tool.network.NetworkManager;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.LocalServer;

/**
 * The OkHttp content request (ContentRequestBuilder → OkHttpRequest → HttpClientHolder with NetLogInterceptor),
 * the install-reminder config request and the Weixin sign-in, against a MockWebServer named by the host setting.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientsTest {

    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        app = RuntimeEnvironment.getApplication();
        NetworkManager.init(app);
        app.getSharedPreferences(HostProvider.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(HostProvider.KEY_HOST, server.url("/").toString())
                .commit();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        LocalServer.await("callback", () -> ref.get() != null);
        return ref.get();
    }

    private OkHttpRequest contentRequest(AtomicReference<Object> result) {
        OkHttpRequest request = new ContentRequestBuilder(app)
                .setUrl("content/list")
                .setParams(new JSONObject())
                .addHeader("channel", "c1")
                .build();
        request.setResponseListener(result::set);
        request.setErrorListener(result::set);
        return request;
    }

    @Test
    public void contentRequestPostsToTheHostAndDeliversData() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"id\":7}}"));
        AtomicReference<Object> result = new AtomicReference<>();
        contentRequest(result).execute();

        assertEquals(7, ((JSONObject) await(result)).getInt("id"));
        RecordedRequest sent = server.takeRequest();
        assertEquals("POST", sent.getMethod());
        assertEquals("/content/list", sent.getPath());
        assertTrue(sent.getHeader("Authorization"), sent.getHeader("Authorization").contains("\"channel\":\"c1\""));
    }

    @Test
    public void contentRequestServerCodeIsAServerError() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":3,\"msg\":\"busy\"}"));
        AtomicReference<Object> result = new AtomicReference<>();
        contentRequest(result).execute();

        StarbabaServerError error = (StarbabaServerError) await(result);
        assertEquals(3, error.getErrorCode());
    }

    @Test
    public void installReminderConfigIsParsed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        AtomicReference<Object> result = new AtomicReference<>();
        ConfigRepository.getInstance(app).fetchConfig(new RequestListener<ConfigData>() {
            @Override
            public void onSuccess(ConfigData data) {
                result.set(data);
            }

            @Override
            public void onFail(String msg) {
                result.set(new VolleyError(msg));
            }
        });

        assertTrue(await(result) instanceof ConfigData);
        assertEquals("GET", server.takeRequest().getMethod());
    }

    @Test
    public void weixinLoginCancelledBySignInIsAFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> failure = new AtomicReference<>();
        LoginRequests.requestWeixinLogin(activity, new ResultCallback<WeixinLoginBean>() {
            @Override
            public void onSuccess(WeixinLoginBean data) {
                failure.set("success");
            }

            @Override
            public void onFailure(String msg) {
                failure.set("failure");
            }
        });

        assertEquals("failure", await(failure));
        assertEquals(0, server.getRequestCount());
    }
}
