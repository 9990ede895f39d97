/*
 * Extends the delayed ad task with a broadcast trigger. init registers a receiver for a single
 * action, and a matching broadcast calls tryHide on the task that created the receiver. isReady
 * lets the task proceed only when the view state is both enabled and checked, and it logs which
 * check failed. getAdPosition supplies the position string the base task uses.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

final class ActionReceiverTrigger extends AbstractDelayedAdTask {

    /**
     * Keeps a reference to its owning task so a broadcast can reach it; it holds no other state.
     */
    static class ActionReceiver extends BroadcastReceiver {

        private final AbstractDelayedAdTask owner;

        ActionReceiver(@NonNull AbstractDelayedAdTask owner) {
            this.owner = owner;
        }

        @Override
        public void onReceive(final Context context, Intent intent) {
            // The tracking call runs before the null checks, so every delivered broadcast is
            // reported, even one that is then ignored.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            // equals is called on the helper's string and not on the action, and a null action has
            // already returned, so no NullPointerException can arise here.
            if (com.obraren.app.StringHelper.getText("").equals(action)) {
                owner.tryHide();
            }
        }
    }

    ActionReceiverTrigger(@NonNull Toggleable toggleable) {
        super(toggleable);
    }

    @Override
    public void init(Context context) {
        IntentFilter filter = new IntentFilter();
        // A priority of 1000 places this receiver early in the delivery order for ordered
        // broadcasts.
        filter.setPriority(1000);
        filter.addAction(com.obraren.app.StringHelper.getText(""));
        // Each init call registers a new receiver, so calling init twice makes tryHide run twice
        // for each broadcast.
        context.registerReceiver(new ActionReceiver(this), filter);
    }

    @Override
    protected boolean isReady(ViewState viewState) {
        // Enabled is checked before checked, so a disabled state returns false and logs only the
        // first message, even when it is checked.
        if (!viewState.isEnabled()) {
            LogUtils.logd(TAG, com.obraren.app.StringHelper.getText(""));
            return false;
        } else if (!viewState.isChecked()) {
            LogUtils.logd(TAG, com.obraren.app.StringHelper.getText(""));
            return false;
        }
        return true;
    }

    @Override
    protected String getAdPosition() {
        return com.obraren.app.StringHelper.getText("");
    }
}
