/*
 * Forwards network connectivity-change broadcasts to one listener callback. register keeps a
 * single static receiver, replaces its listener on every call and registers it for the
 * CONNECTIVITY_CHANGE action. unregister removes that same instance. onReceive first passes the
 * broadcast to the analytics auto-track helper and then calls the current listener, if one is set.
 */
package com.obraren.ridewind.trafficStats.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NetworkStateReceiver extends BroadcastReceiver {
    //定义一个接口
    public interface ChangeListener {
        void onChange();
    }

    private ChangeListener listener;
    /**
     * Shared by register and unregister, so the receiver unregistered is the one that was
     * registered.
     */
    private static NetworkStateReceiver instance = null;

    public NetworkStateReceiver(ChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 注册广播
     *
     * @param context
     * @param listener
     */
    public static void register(Context context, ChangeListener listener) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        if (instance == null) {
            instance = new NetworkStateReceiver(listener);
        }
        // Runs even when the instance already exists, so only the most recent listener gets
        // callbacks; earlier ones are silently replaced.
        instance.listener = listener;
        context.registerReceiver(instance, intentFilter);
    }

    /**
     * 卸载广播
     *
     * @param context
     */
    public static void unregister(Context context) {
        // If register was never called there is nothing to unregister. The instance is kept
        // afterwards, so a later register reuses it.
        if (instance != null) {
            context.unregisterReceiver(instance);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (listener != null) {
            listener.onChange();
        }
    }
}
