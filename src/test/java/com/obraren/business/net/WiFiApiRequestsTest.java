package com.obraren.business.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.business.account.WeixinLoginBean;
import com.obraren.business.bean.WiFiSwitchBean;
import com.obraren.business.module.ab.GroupingInfoBean;
import com.obraren.tool.network.response.IResponse;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.LocalServer;

/**
 * The server API calls of WiFiApiRequests through the network layer (RequestFactory → RequestBuilderImpl →
 * RequestManager → VolleyHttpClient / AppRequestClient) against a server on 127.0.0.1, named by the host setting.
 */
@RunWith(RobolectricTestRunner.class)
public class WiFiApiRequestsTest {

    private HttpServer server;
    private final AtomicReference<String> seen = new AtomicReference<>();
    private volatile String reply;
    private volatile int status = 200;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.set(exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            LocalServer.reply(exchange, status, reply);
        });
        server.start();
        LocalServer.useAsHost(server);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Answers of one request: {"ok", data} or {"fail", code, msg}. */
    private static final class Result<T> implements IResponse<T> {
        final AtomicReference<Object[]> value = new AtomicReference<>();

        @Override
        public void onSuccess(T data) {
            value.set(new Object[]{"ok", data});
        }

        @Override
        public void onFailure(String code, String msg) {
            value.set(new Object[]{"fail", code, msg});
        }

        Object[] await() throws InterruptedException {
            LocalServer.await("callback", () -> value.get() != null);
            return value.get();
        }
    }

    @Test
    public void wifiSwitchIsParsedIntoItsBean() throws Exception {
        reply = "{\"data\":{\"switchStatus\":\"1\"}}";
        Result<WiFiSwitchBean> result = new Result<>();
        WiFiApiRequests.requestWiFiSwitch(result);
        Object[] r = result.await();
        assertEquals("ok", r[0]);
        assertEquals("1", ((WiFiSwitchBean) r[1]).switchStatus);
        assertTrue(seen.get().startsWith("POST"));
    }

    @Test
    public void weixinLoginSendsItsParamsAsDataAndGetsTheToken() throws Exception {
        reply = "{\"data\":{\"token\":\"t9\"}}";
        WeixinLoginBean bean = new WeixinLoginBean();
        bean.openid = "o1";
        Result<WeixinLoginBean> result = new Result<>();
        WiFiApiRequests.loginWeixin(result, bean);
        Object[] r = result.await();
        assertEquals("t9", ((WeixinLoginBean) r[1]).serveAccessToken);
        assertTrue(seen.get(), seen.get().contains("\"data\":{") && seen.get().contains("o1"));
    }

    @Test
    public void httpErrorReachesOnFailureWithItsStatus() throws Exception {
        status = 500;
        reply = "down";
        Result<List<GroupingInfoBean>> result = new Result<>();
        WiFiApiRequests.requestGroupingInfo(result);
        Object[] r = result.await();
        assertEquals("fail", r[0]);
        assertEquals("500", r[1]);
    }

    @Test
    public void replyThatIsNotJsonIsAFailure() throws Exception {
        reply = "{not json";
        Result<WiFiSwitchBean> result = new Result<>();
        WiFiApiRequests.requestWiFiSwitch(result);
        assertEquals("fail", result.await()[0]);
    }

    @Test
    public void emptyListIsAFailure() throws Exception {
        reply = "{\"data\":[]}";
        Result<List<GroupingInfoBean>> result = new Result<>();
        WiFiApiRequests.requestGroupingInfo(result);
        assertEquals("fail", result.await()[0]);
    }
}
