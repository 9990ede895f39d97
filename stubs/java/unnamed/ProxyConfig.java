// Stand-in for the keep-alive SDK's proxy config (its package was lost in the first commit; no public artifact): the host package and its signature for ClassProxy.
package unnamed;

import android.content.Context;
import android.content.pm.Signature;

public class ProxyConfig {

    final Context context;
    final String hostPackage;
    final Signature signature;

    public ProxyConfig(Context context, String hostPackage, String name, String tag, int mode, Signature signature) {
        this.context = context;
        this.hostPackage = hostPackage;
        this.signature = signature;
    }
}
