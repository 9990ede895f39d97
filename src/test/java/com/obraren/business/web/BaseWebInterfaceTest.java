package com.obraren.business.web;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.LocalServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import wendu.dsbridge.CompletionHandler;

/**
 * The page's ad calls through BaseWebInterface: each loadAd answers its own handler.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseWebInterfaceTest {

    /** Records what the page is told: "complete X" and "progress X". */
    private static final class Answers implements CompletionHandler<String> {
        final List<String> seen = new CopyOnWriteArrayList<>();

        @Override
        public void complete(String retValue) {
            seen.add("complete " + retValue);
        }

        @Override
        public void complete() {
            seen.add("complete");
        }

        @Override
        public void setProgressData(String value) {
            seen.add("progress " + value);
        }
    }

    /** A second loadAd of the same position answers the second call's handler, not the first one. */
    @Test
    public void secondLoadOfAPositionAnswersItsOwnHandler() throws Exception {
        // the server has no ad sources for the position: each load fails
        List<String> hits = new CopyOnWriteArrayList<>();
        HttpServer server = LocalServer.startAsHost(hits, hit -> "{\"code\":0}");
        try {
            BaseWebInterface web = new BaseWebInterface(new WebView(RuntimeEnvironment.getApplication()));
            // the position's key is hidden ("")
            String json = "{\"\":\"21\"}";
            Answers first = new Answers();
            web.loadAd(json, first);
            LocalServer.await("first answer", () -> !first.seen.isEmpty());

            Answers second = new Answers();
            web.loadAd(json, second);
            LocalServer.await("second answer", () -> !second.seen.isEmpty());
            assertEquals(1, first.seen.size());
            assertEquals(first.seen, second.seen);
        } finally {
            server.stop(0);
        }
    }
}
