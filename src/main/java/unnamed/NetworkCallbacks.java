package unnamed;

import anetwork.channel.NetworkListener;
import anetwork.channel.aidl.ParcelableInputStream;

import java.util.List;
import java.util.Map;

public class NetworkCallbacks {
    /**
     * Callback for response data receiving
     *
     */
    public interface ResponseCallback extends NetworkListener {
        void onResponse(NetworkStats.DataSource2 source, Object state);
    }
    /**
     * Callback for request finishing
     *
     */
    public interface FinishedCallback extends NetworkListener {
        void onFinished(NetworkStats.StatsProvider stats, Object state);
    }
    /**
     * Callback for stream receiving
     *
     */
    public interface InputStreamCallback extends NetworkListener {
        void onInputStreamGet(ParcelableInputStream input, Object state);
    }
    /**
     * Callback for response code and headers receiving
     *
     */
    public interface ResponseCodeCallback extends NetworkListener {
        boolean onResponseCode(int code, Map<String, List<String>> headers, Object state);
    }
}
