package unnamed;

import anet.channel.RequestCb;
import anet.channel.request.Request;

import java.util.concurrent.Future;

/**
 * The request submitter.
 */
public interface RequestSubmitter {

    /**
     * The interface of an executable request task.
     */
    public static interface RequestTask {
        /**
         * Get the request.
         *
         * @return Request.
         */
        Request request();

        /**
         * Get the callback.
         *
         * @return RequestCb.
         */
        RequestCb callback();

        /**
         * Send the request task.
         *
         * @param request  The request.
         * @param callback The callback.
         * @return Future.
         */
        Future send(Request request, RequestCb callback);
    }

    /**
     * Submit the request task.
     *
     * @param task The request task.
     * @return Future.
     */
    Future submit(RequestTask task);
}
