/*
 * Maps the device's current network type, as reported by NetworkUtils, to a display name. There is
 * one case per connection kind, and a default branch for any type not listed.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.obraren.app.StringHelper;

public class NetworkHelper {

    /**
     * 获取网络类型名称
     */
    public static String getNetworkName(Context context) {
        // NetworkUtils reads the connectivity state on each call, so the result reflects the
        // moment of the call and is not cached.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_ETHERNET:
                return StringHelper.getText("");
            case NETWORK_WIFI:
                return StringHelper.getText("");
            case NETWORK_4G:
                return StringHelper.getText("");
            case NETWORK_3G:
                return StringHelper.getText("");
            case NETWORK_2G:
                return StringHelper.getText("");
            case NETWORK_UNKNOWN:
                return StringHelper.getText("");
            case NETWORK_NO:
                return StringHelper.getText("");
            default:
                return StringHelper.getText("");
        }
    }
}
