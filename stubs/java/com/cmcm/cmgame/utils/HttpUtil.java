// Stand-in for the cmgame SDK (com.cmcm.cmgame.utils): the SDK's HTTP client; sends nothing, every post fails.
package com.cmcm.cmgame.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtil {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public interface Callback {

        void onSuccess(String data);

        void onFailure(Throwable error);
    }

    public static void post(String url, Headers headers, RequestBody body, Callback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure(new IOException("not sent: " + url)));
    }
}
