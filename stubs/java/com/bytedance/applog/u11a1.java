// Stand-in for the Bytedance AppLog analytics SDK (com.bytedance.applog, obfuscated entry u11a1): events go to logcat, nothing is sent.
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

public final class u11a1 {

    private static final String TAG = "AppLog";

    private u11a1() {
    }

    /**
     * Records one event with its parameters.
     */
    public static void ἱ(String event, JSONObject params) {
        Log.i(TAG, event + " " + params);
    }
}
