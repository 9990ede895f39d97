package unnamed;

import android.os.Handler;

import anetwork.channel.aidl.Connection;

import java.util.concurrent.Future;

public interface NetworkRequester {

    Future<NetworkResponse> executeAsync(NetworkRequest req, Object tag, Handler handler, ResponseCallback callback);

    NetworkResponse executeSync(NetworkRequest req, Object tag);

    Connection openConnection(NetworkRequest req, Object tag);
}
