/*
 * Watches one content URI on a shared background thread. On the first matching change it reads the
 * response for that URI and hands it, with the stored params, to a Callback. It then unregisters
 * itself, so it fires at most once.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.nearme.instant.router.callback.Callback;

import java.util.Map;

public final class InstantCallbackObserver extends ContentObserver {

    private Context context;
    private Uri uri;
    private Map<String, Object> params;
    private Callback callback;
    private static final Object handlerLock = new Object();
    private static Handler handler;
    private static HandlerThread handlerThread;

    /**
     * Creates the shared HandlerThread lazily, and again if the old one has died, under a lock so
     * concurrent constructors share one thread. If getLooper returns null, the no-argument Handler
     * binds to the calling thread's looper.
     */
    private static Handler obtainHandler() {
        synchronized (handlerLock) {
            if (null == handlerThread || !handlerThread.isAlive()) {
                handlerThread = new HandlerThread("instant_callback");
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                if (looper != null) {
                    handler = new Handler(looper);
                } else {
                    handler = new Handler();
                }
            }
            return handler;
        }
    }

    public InstantCallbackObserver(Context context, Map<String, Object> params, Callback callback, Uri uri) {
        super(obtainHandler());
        this.context = context;
        this.params = params;
        this.callback = callback;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Forwards with the stored URI; without a URI the observer only unregisters.
        if(uri != null) {
            onChange(selfChange, uri);
            return;
        }
        if(context != null) {
            context.getContentResolver().unregisterContentObserver(this);
        }
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        // Changes to other URIs are ignored and leave the observer registered.
        if (null == this.uri || !this.uri.equals(uri)) return;

        // With a null context nothing is delivered and the observer stays registered.
        if (context != null) {
            Callback cbRef = callback;
            if (cbRef != null) {
                cbRef.onResponse(params,
                        InstantResponseHelper.readResponse(context, uri));
            }
            context.getContentResolver().unregisterContentObserver(this);
        }
    }
}
