/*
 * Static entry points for the two login flows; each call builds a new handler and hands the
 * caller's callback straight to it, so no handler state carries over between requests.
 */
package com.obraren.business.account;

import android.app.Activity;

import org.json.JSONObject;

import unnamed.AccountLoginHandler;
import unnamed.ResultCallback;
import unnamed.WeixinLoginHandler;

public class LoginRequests {


    public static void requestLogin(ResultCallback<JSONObject> callback) {
        AccountLoginHandler requests = new AccountLoginHandler();
        requests.startLogin(null, callback);
    }


    public static void requestWeixinLogin(Activity activity, ResultCallback<WeixinLoginBean> callback) {
        WeixinLoginHandler loginHandler = new WeixinLoginHandler();
        loginHandler.startLogin(activity, callback);
    }

}
