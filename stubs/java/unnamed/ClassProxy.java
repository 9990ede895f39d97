// Stand-in for the keep-alive SDK's class proxy (its package was lost in the first commit; no public artifact): it would run the service in a process of the host app; here the host must be installed with the given signature, and the service then starts in this process (the host has one). Nothing is sent.
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.json.JSONObject;

public final class ClassProxy {

    private ClassProxy() {
    }

    public static boolean getClassProxy(ProxyConfig config, Class<? extends Service> serviceClass, String processName,
                                        boolean debugMode, JSONObject params) {
        try {
            PackageInfo host = config.context.getPackageManager()
                    .getPackageInfo(config.hostPackage, PackageManager.GET_SIGNATURES);
            if (!signedWith(host.signatures, config.signature)) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Intent intent = new Intent(config.context, serviceClass);
        if (params != null) {
            intent.putExtra("params", params.toString());
        }
        return config.context.startService(intent) != null;
    }

    private static boolean signedWith(Signature[] signatures, Signature signature) {
        if (signatures == null) {
            return false;
        }
        for (Signature s : signatures) {
            if (s.equals(signature)) {
                return true;
            }
        }
        return false;
    }
}
