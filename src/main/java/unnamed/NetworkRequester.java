/*
 * Runs an anetwork Request asynchronously with a listener and handler, synchronously, or as an
 * opened Connection.
 */
package unnamed;

import android.os.Handler;

import anetwork.channel.NetworkListener;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.aidl.Connection;

import java.util.concurrent.Future;

public interface NetworkRequester {

    Future<Response> executeAsync(Request req, Object tag, Handler handler, NetworkListener callback);

    Response executeSync(Request req, Object tag);

    Connection openConnection(Request req, Object tag);
}
