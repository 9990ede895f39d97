package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.pm.Signature;

import org.json.JSONObject;

public class ProxyLauncher {
    public static boolean proxyReady;

    public static boolean launchProxy(Context context, Class<? extends Service> serviceClass, String processName,
                                      boolean debugMode, JSONObject params) {
        ProxyConfig proxyConfig = new ProxyConfig(context, StringCodec.decode("636f6d2e686f70656e6562756c612e746f6f6c732e636c65616e"), "", "",
                1, new Signature(AppSignatures.Primary.signature));

        return ClassProxy.getClassProxy(proxyConfig, serviceClass, processName, debugMode, params);
    }
}
