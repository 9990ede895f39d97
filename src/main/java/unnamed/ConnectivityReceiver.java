package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 应用安装与卸载的广播，按包名回调
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public interface ConnectivityListener {
        /**
         * 应用已安装
         */
        void onItemStarted(String name);

        /**
         * 应用已卸载，需重新检查状态
         */
        void onItemStatusChecked(String name);
    }

    private final ConnectivityListener listener;

    private ConnectivityReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    public static BroadcastReceiver register(Context context, ConnectivityListener listener) {
        ConnectivityReceiver receiver = new ConnectivityReceiver(listener);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() == null) {
            return;
        }
        String name = intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            listener.onItemStarted(name);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            listener.onItemStatusChecked(name);
        }
    }
}
