/*
 * A lazily created singleton that sends requests to URLs built from NetUrlUtils.getBaseUrl() plus
 * two StringHelper texts. It parses each JSON reply with fastjson into a BaoQuGameResponse, caches
 * it in gameResponse and reports it through the caller's RequestListener. Each public request
 * method has its own private handler, and every handler runs the same parse, cache and notify
 * steps, so whichever reply arrives last overwrites the cache. Separately it keeps a long, a
 * boolean and a string in SharedPreferences, plus an in-memory progress float.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.ListenerHelper;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoQuGameManager {
    /**
     * Taken once from SceneAdSdk.getApplication() in the constructor and reused for every
     * preference access and request builder.
     */
    private Context context;
    /**
     * volatile so the double-checked locking in getInstance never lets another thread see a partly
     * constructed instance.
     */
    private static volatile BaoQuGameManager instance;
    /**
     * Last reply that parsed to a non-null object, from any of the requests. Handlers write it
     * from network callbacks and other threads read it, hence volatile.
     */
    private volatile BaoQuGameResponse gameResponse;
    /**
     * Only stored and returned; nothing else in this class reads it.
     */
    private volatile float progress;


    private BaoQuGameManager() {
        context = SceneAdSdk.getApplication();
    }

    /**
     * Used by fetchGameDetail. A null parse result is reported as failure and leaves the cache as
     * it was. Otherwise the cache is replaced before the listener runs, so getGameResponse already
     * returns the new reply inside the success callback.
     */
    private void handleFetchResponse(RequestListener callback, JSONObject response) {
        BaoQuGameResponse result = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (result == null) {
            ListenerHelper.notifyFail(callback, "");
        } else {
            gameResponse = result;
            ListenerHelper.notifySuccess(callback, result);
        }
    }

    /**
     * Same parse, cache and notify steps as handleFetchResponse; used by fetchGameConfig.
     */
    private void handleRequestResponse(RequestListener callback, JSONObject response) {
        BaoQuGameResponse result = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (result == null) {
            ListenerHelper.notifyFail(callback, "");
        } else {
            gameResponse = result;
            ListenerHelper.notifySuccess(callback, result);
        }
    }

    /**
     * Same steps as handleFetchResponse; used by fetchGameRecord, and so also by fetchCachedGame.
     */
    private void handleCheckResponse(RequestListener callback, JSONObject response) {
        BaoQuGameResponse result = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (result == null) {
            ListenerHelper.notifyFail(callback, "");
        } else {
            gameResponse = result;
            ListenerHelper.notifySuccess(callback, result);
        }
    }

    /**
     * Returns 0 when nothing is stored under the key.
     */
    public long getLastUpdateTime() {
        return context.getSharedPreferences(StringHelper.getText(""), Context.MODE_PRIVATE)
                .getLong(StringHelper.getText(""), 0);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background,
     * without reporting a write failure.
     */
    public void markGuideShown() {
        context.getSharedPreferences(StringHelper.getText(""), Context.MODE_PRIVATE)
                .edit()
                .putBoolean(StringHelper.getText(""), true)
                .apply();
    }

    /**
     * The outer check skips locking once the instance exists. The inner check inside the lock
     * stops two racing threads from both constructing one.
     */
    public static BaoQuGameManager getInstance() {
        if (instance == null) {
            synchronized (BaoQuGameManager.class) {
                if (instance == null) {
                    instance = new BaoQuGameManager();
                }
            }
        }
        return instance;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * With a cached reply the callback gets it at once, and fetchGameRecord still runs. The same
     * callback can therefore be notified twice: first with the cached reply, then with the fresh
     * one or a failure. With a null callback the request still runs and refreshes the cache.
     */
    public void fetchCachedGame(RequestListener<BaoQuGameResponse> callback) {
        if (gameResponse != null && callback != null) {
            ListenerHelper.notifySuccess(callback, gameResponse);
        }
        fetchGameRecord(callback);
    }

    public BaoQuGameResponse getGameResponse() {
        return gameResponse;
    }

    private void handleQueryResponse(RequestListener callback, JSONObject response) {
        BaoQuGameResponse result = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (result == null) {
            ListenerHelper.notifyFail(callback, "");
        } else {
            gameResponse = result;
            ListenerHelper.notifySuccess(callback, result);
        }
    }

    /**
     * false when nothing is stored under the key.
     */
    public boolean isGuideShown() {
        return context.getSharedPreferences(StringHelper.getText(""), Context.MODE_PRIVATE)
                .getBoolean(StringHelper.getText(""), false);
    }

    /**
     * Same steps as handleFetchResponse; used by fetchGameList.
     */
    private void handleListResponse(RequestListener callback, JSONObject response) {
        BaoQuGameResponse result = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (result == null) {
            ListenerHelper.notifyFail(callback, "");
        } else {
            gameResponse = result;
            ListenerHelper.notifySuccess(callback, result);
        }
    }

    /**
     * An error's getMessage() can be null and is passed on unchanged as the failure text; the same
     * holds for every request method here.
     */
    public void fetchGameConfig(RequestListener<BaoQuGameResponse> callback) {
        String url = NetUrlUtils.getBaseUrl()
                + StringHelper.getText("")
                + StringHelper.getText("");

        NetRequest.requestBuilder(context)
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(response -> handleRequestResponse(callback, response))
                .setErrorListener(error -> ListenerHelper.notifyFail(callback, error.getMessage()))
                .build()
                .request();
    }

    /**
     * Unlike the other request methods, this one sends a JSON body carrying the two arguments.
     */
    public void requestGameWithParams(String userId, String gameId, RequestListener<BaoQuGameResponse> callback) {
        String url = NetUrlUtils.getBaseUrl()
                + StringHelper.getText("")
                + StringHelper.getText("");

        // org.json's put with a null value removes the key, so a null userId or gameId is simply
        // absent from the body. The empty catch sends the request with whatever keys were added.
        JSONObject body = new JSONObject();
        try {
            body.put(StringHelper.getText(""), userId);
            body.put(StringHelper.getText(""), gameId);
        } catch (JSONException e) {
        }

        NetRequest.requestBuilder(context)
                .setParams(body)
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(response -> handleSubmitResponse(callback, response))
                .setErrorListener(error -> ListenerHelper.notifyFail(callback, error.getMessage()))
                .build()
                .request();
    }

    /**
     * Also called by fetchCachedGame after it hands out the cached reply.
     */
    public void fetchGameRecord(RequestListener<BaoQuGameResponse> callback) {
        String url = NetUrlUtils.getBaseUrl()
                + StringHelper.getText("")
                + StringHelper.getText("");

        NetRequest.requestBuilder(context)
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(response -> handleCheckResponse(callback, response))
                .setErrorListener(error -> ListenerHelper.notifyFail(callback, error.getMessage()))
                .build()
                .request();
    }

    public void fetchGameList(RequestListener<BaoQuGameResponse> callback) {
        String url = NetUrlUtils.getBaseUrl()
                + StringHelper.getText("")
                + StringHelper.getText("");

        NetRequest.requestBuilder(context)
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(response -> handleListResponse(callback, response))
                .setErrorListener(error -> ListenerHelper.notifyFail(callback, error.getMessage()))
                .build()
                .request();
    }

    /**
     * Same steps as handleFetchResponse; used by requestGameWithParams.
     */
    private void handleSubmitResponse(RequestListener callback, JSONObject response) {
        BaoQuGameResponse result = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (result == null) {
            ListenerHelper.notifyFail(callback, "");
        } else {
            gameResponse = result;
            ListenerHelper.notifySuccess(callback, result);
        }
    }

    /**
     * A null value removes the key, after which getStoredString returns null.
     */
    public void saveStoredString(String value) {
        context.getSharedPreferences(StringHelper.getText(""), Context.MODE_PRIVATE)
                .edit()
                .putString(StringHelper.getText(""), value)
                .apply();
    }

    /**
     * Stores wall-clock milliseconds since the epoch, applied asynchronously like the other
     * writes.
     */
    public void saveUpdateTime() {
        context.getSharedPreferences(StringHelper.getText(""), Context.MODE_PRIVATE)
                .edit()
                .putLong(StringHelper.getText(""), System.currentTimeMillis())
                .apply();
    }

    public void fetchGameDetail(RequestListener<BaoQuGameResponse> callback) {
        String url = NetUrlUtils.getBaseUrl()
                + StringHelper.getText("")
                + StringHelper.getText("");

        NetRequest.requestBuilder(context)
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(response -> handleFetchResponse(callback, response))
                .setErrorListener(error -> ListenerHelper.notifyFail(callback, error.getMessage()))
                .build()
                .request();
    }

    /**
     * null when nothing is stored under the key.
     */
    public String getStoredString() {
        return context.getSharedPreferences(StringHelper.getText(""), Context.MODE_PRIVATE)
                .getString(StringHelper.getText(""), null);
    }

    /**
     * Reply goes through handleQueryResponse and, on success, replaces the shared cache like every
     * other request.
     */
    public void fetchGameStatus(RequestListener<BaoQuGameResponse> callback) {
        String url = NetUrlUtils.getBaseUrl()
                + StringHelper.getText("")
                + StringHelper.getText("");

        NetRequest.requestBuilder(context)
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(response -> handleQueryResponse(callback, response))
                .setErrorListener(error -> ListenerHelper.notifyFail(callback, error.getMessage()))
                .build()
                .request();
    }
}
