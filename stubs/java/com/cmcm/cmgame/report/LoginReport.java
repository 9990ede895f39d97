// Stand-in for the cmgame SDK (com.cmcm.cmgame.report): login failure report; logged here, sent nowhere.
package com.cmcm.cmgame.report;

import android.util.Log;

public class LoginReport {

    /**
     * @param action 1 guest login, 2 token refresh, 4 auth login
     * @param reason 1 request failed, 2 empty data, 3 request error
     */
    public void report(int action, int reason, String message) {
        Log.i("gamesdk_LoginReport", "action=" + action + " reason=" + reason + " " + message);
    }
}
