package com.obraren.business.module.ab;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
        HttpServer server = LocalServer.startAsHost(new CopyOnWriteArrayList<>(), hit -> body);
        try {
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
        List<String> hits = new CopyOnWriteArrayList<>();
        HttpServer server = LocalServer.startAsHost(hits, hit -> bodies[Math.min(hits.size() - 1, 2)]);
        try {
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

    /**
     * A callback told of a failed load is not told again: after the list fails to load, a later
     * fetchAbValue that loads it answers only its own callback.
     */
    @Test
    public void callbackToldOfAFailedLoadIsNotToldAgainByTheNextLoad() throws Exception {
        // the server answers the current body, or 404 while there is none
        AtomicReference<String> body = new AtomicReference<>(
                "{\"data\":[{\"code\":109,\"desc\":\"shake\",\"configData\":\"{\\\"\\\":\\\"X\\\"}\"}]}");
        HttpServer server = LocalServer.startAsHost(new CopyOnWriteArrayList<>(), hit -> body.get());
        try {
            AbGroupManager manager = AbGroupManager.getInstance();
            // whatever an earlier test left: load a known list, then one without groups
            manager.requestGroupingInfo();
            LocalServer.await("group X", () -> AbGroupManager.getGroupBean(109) != null
                    && "X".equals(AbGroupManager.getGroupBean(109).getAbValue()));
            body.set("{\"data\":[null]}");
            manager.requestGroupingInfo();
            LocalServer.await("no groups", () -> AbGroupManager.getGroupBean(109) == null);

            body.set(null);
            AtomicInteger firstCalls = new AtomicInteger();
            manager.fetchAbValue(109, new AbGroupManager.AbGroupCallback() {
                @Override
                public void onSuccess(String v) {
                    firstCalls.incrementAndGet();
                }

                @Override
                public void onFailure2() {
                    firstCalls.incrementAndGet();
                }
            });
            LocalServer.await("failed load", () -> firstCalls.get() > 0);

            body.set("{\"data\":[{\"code\":109,\"desc\":\"shake\",\"configData\":\"{\\\"\\\":\\\"B\\\"}\"}]}");
            assertEquals("B", fetchAbValue(manager, 109));
            assertEquals("calls of the first callback", 1, firstCalls.get());
        } finally {
            server.stop(0);
        }
    }
}
