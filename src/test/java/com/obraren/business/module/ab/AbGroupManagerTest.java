package com.obraren.business.module.ab;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.LocalServer;

/**
 * fetchAbValue loads the group list through WiFiApiRequests and the network layer, then answers the
 * queued callback with the value in the group's config data.
 */
@RunWith(RobolectricTestRunner.class)
public class AbGroupManagerTest {

    /** The value that fetchAbValue answers for the group, or "failure". */
    private static String fetchAbValue(AbGroupManager manager, int groupCode) throws InterruptedException {
        AtomicReference<String> value = new AtomicReference<>();
        manager.fetchAbValue(groupCode, new AbGroupManager.AbGroupCallback() {
            @Override
            public void onSuccess(String v) {
                value.set(v);
            }

            @Override
            public void onFailure2() {
                value.set("failure");
            }
        });
        LocalServer.await("callback", () -> value.get() != null);
        return value.get();
    }

    @Test
    public void fetchAbValueAnswersWithTheGroupsValue() throws Exception {
        // the key of the value in configData is hidden (""), so the server's config uses that key
        String body = "{\"data\":[{\"code\":109,\"desc\":\"shake\",\"configData\":\"{\\\"\\\":\\\"B\\\"}\"}]}";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            LocalServer.reply(exchange, 200, body);
        });
        server.start();
        try {
            LocalServer.useAsHost(server);
            assertEquals("B", fetchAbValue(AbGroupManager.getInstance(), 109));
        } finally {
            server.stop(0);
        }
    }

    /**
     * A group list loaded with no callback waiting leaves the manager free to load again: after a list
     * without usable groups, fetchAbValue loads the list anew and gets its value.
     */
    @Test
    public void fetchAbValueLoadsAgainAfterALoadWithNoCallbackWaiting() throws Exception {
        String[] bodies = {
                "{\"data\":[{\"code\":109,\"desc\":\"shake\",\"configData\":\"{\\\"\\\":\\\"A\\\"}\"}]}",
                "{\"data\":[null]}",
                "{\"data\":[{\"code\":109,\"desc\":\"shake\",\"configData\":\"{\\\"\\\":\\\"B\\\"}\"}]}"};
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            LocalServer.reply(exchange, 200, bodies[Math.min(hits.getAndIncrement(), 2)]);
        });
        server.start();
        try {
            LocalServer.useAsHost(server);
            AbGroupManager manager = AbGroupManager.getInstance();
            manager.requestGroupingInfo();
            LocalServer.await("group A", () -> AbGroupManager.getGroupBean(109) != null
                    && "A".equals(AbGroupManager.getGroupBean(109).getAbValue()));
            // a list whose only entry is empty: no groups are left
            manager.requestGroupingInfo();
            LocalServer.await("no groups", () -> AbGroupManager.getGroupBean(109) == null);

            assertEquals("B", fetchAbValue(manager, 109));
        } finally {
            server.stop(0);
        }
    }
}
