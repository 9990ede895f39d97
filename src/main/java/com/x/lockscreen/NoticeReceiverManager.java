/*
 * Coordinates, through two broadcasts, which package using the same actions keeps its lock screen.
 * register installs a receiver for both actions, gives the filter this package's priority when L
 * returns one, and then announces its own start. When a start notice arrives, the sign of
 * L.comparePriority decides the outcome: positive closes this side through the callback, negative
 * broadcasts a finish notice naming the other package, and zero does nothing. A finish notice
 * naming this package closes it. unregister drops the receiver and the callback.
 */
package com.x.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NoticeReceiverManager implements Registrable {

    private BroadcastReceiver receiver;
    private CloseCallback callback;

    public NoticeReceiverManager( CloseCallback callback){
        this.callback = callback;
    }

    private void sendSelfStartNotice(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(ActionNames.ACTION_SELF_START);
        intent.putExtra(ActionNames.EXTRA_START_PKGNAME, context.getPackageName());
        context.sendBroadcast(intent);
    }

    private void sendLowPriorityFinishNotice(Context context, String pkgname) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(ActionNames.ACTION_LOW_PRIORITY_FINISH);
        intent.putExtra(ActionNames.EXTRA_LOW_PRIORITY_PKGNAME, pkgname);
        context.sendBroadcast(intent);
    }

    @Override
    public void register(Context context) {
        if (context == null) {
            return;
        }

        this.receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Lets the Sensors Data SDK record the broadcast before it is handled.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (ActionNames.ACTION_SELF_START.equals(intent.getAction())) {
                    // A start notice that carries no extras at all is ignored.
                    if (intent.getExtras() != null) {
                        String pkgname = intent.getStringExtra(ActionNames.EXTRA_START_PKGNAME);
                        Context self = context;
                        if (self == null) {
                            return;
                        }

                        // Compares the announcing package with this one. Only the sign of the
                        // result is used here, and its meaning comes from L.
                        int ret = L.comparePriority(pkgname, self.getPackageName());// 优先级判断
                        if (ret > 0) {
                            if (callback != null) {
                                callback.close();
                            }
                        } else if (ret < 0) {
                            // Asks the named package to finish. That package closes when its own
                            // receiver matches the name in the branch below.
                            sendLowPriorityFinishNotice(context, pkgname);
                        }
                    }

                } else if (ActionNames.ACTION_LOW_PRIORITY_FINISH.equals(intent.getAction())) {
                    if (intent.getExtras() != null) {
                        String pkgname = intent.getStringExtra(ActionNames.EXTRA_LOW_PRIORITY_PKGNAME);
                        // Only the package named in the notice closes; every other receiver
                        // ignores it.
                        if (context.getPackageName().equals(pkgname)) {
                            if (callback != null) {
                                callback.close();
                            }
                        }
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ActionNames.ACTION_SELF_START);
        intentFilter.addAction(ActionNames.ACTION_LOW_PRIORITY_FINISH);

        Integer priority = L.getPriority(context.getPackageName());
        if (priority != null) {
            intentFilter.setPriority(priority);
        }
        context.registerReceiver(this.receiver, intentFilter);
        // The announcement is sent after registering, so this receiver also gets its own start
        // notice, in which pkgname equals its own package.
        sendSelfStartNotice(context);
    }

    @Override
    public void unregister(Context context) {
        // Checking receiver lets unregister run twice, or before register, without
        // unregisterReceiver throwing IllegalArgumentException.
        if (context != null && this.receiver != null) {
            context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        // Clearing the callback means a receiver that is still registered, for example when
        // context was null, no longer closes anything.
        this.callback = null;
    }

    interface ActionNames {
        String ACTION_SELF_START = "com.fafa.action_notice_self_start";
        String ACTION_LOW_PRIORITY_FINISH = "com.fafa.action_notice_low_priority_finish";

        String EXTRA_START_PKGNAME = "extra_start_pkgname";
        String EXTRA_LOW_PRIORITY_PKGNAME = "extra_low_priority_pkgname";
    }
}
