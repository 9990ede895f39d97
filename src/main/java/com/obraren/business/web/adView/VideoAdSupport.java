/*
 * Connects a web page to video ads. loadAd builds one PreLoadAdWorker per position and keeps it in
 * workers. That worker's listener reports each ad event back as a numeric status in a JSON object:
 * through the dsbridge CompletionHandler and, when a WebView is given, through a loadUrl script.
 * adLoaded records per position whether the current worker has loaded, and showIfLoaded checks it
 * before posting showAd to the main thread. destroy sets a flag, destroys every stored worker and
 * leaves both maps null, so a show that runs later only destroys its worker.
 */
package com.obraren.business.web.adView;

import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.app.StringHelper;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.utils.SwitchableLogUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MainThreadRunner;

import wendu.dsbridge.CompletionHandler;

public class VideoAdSupport {

    /**
     * Holds at most one worker per position. A new loadAd for the same position destroys the old
     * worker and replaces the entry.
     */
    HashMap<String, PreLoadAdWorker> workers = new HashMap<>();
    /**
     * Holds false from the moment loadAd starts a position until that worker's onAdLoaded sets it
     * to true.
     */
    HashMap<String, Boolean> adLoaded = new HashMap<>();
    /**
     * Set only by destroy. Read by showAd because a show posted to the main thread can run after
     * destroy.
     */
    private boolean destroyed = false;

    /**
     * Runs on the main thread, posted by showIfLoaded. It passes two strings from the page's
     * request as extra params and then shows the ad on the current top activity.
     */
    private void showAd(PreLoadAdWorker preLoadAdWorker, JSONObject json) {
        if (destroyed) {
            preLoadAdWorker.destroy();
            return;
        }
        preLoadAdWorker.setExtraParams(
                json.optString(StringHelper.decode("")), json.optString(StringHelper.decode(""))
        );
        preLoadAdWorker.show(ActivityUtils.getTopActivity());
    }

    /**
     * The result object carries the position plus a status code that each callback overwrites: 1
     * loaded, 2 load failed, 3 clicked, 4 showed, 5 show failed, 6 closed, 7 video finished, 8
     * stimulate success, 9 reward finish. Codes 2, 5 and 6 answer through handler.complete, and
     * the rest through setProgressData. For example, a normal run sends 1, 4, 7, 9 as progress and
     * then 6 as the final reply.
     */
    public void loadAd(JSONObject json, CompletionHandler handler, WebView webView) throws JSONException {
        StringHelper.decode("");
        final String position = json.optString(StringHelper.decode(""));
        String info = json.optString(StringHelper.decode(""));
        String firm = json.optString(StringHelper.decode(""));

        // The listener captures this one object, so every event for this call rewrites the same
        // status field next to the same position.
        final JSONObject result = new JSONObject();
        result.put(StringHelper.decode(""), position);

        PreLoadAdWorker preLoadAdWorker = workers.get(position);
        // Reset before the new worker exists, so showIfLoaded for this position does nothing until
        // the new ad loads, even if an earlier worker had loaded.
        adLoaded.put(position, false);
        if (preLoadAdWorker != null) {
            // 上一次调用的广告只回调上一次的handler、用上一次的参数：本次调用另建一个
            preLoadAdWorker.destroy();
            // Setting the variable to null makes the check below always pass, so every loadAd
            // builds a fresh worker.
            preLoadAdWorker = null;
        }
        if (preLoadAdWorker == null) {
            // The request carries the position, plus info and firm from the same page JSON.
            SceneAdRequest sceneAdRequest = new SceneAdRequest(position);
            sceneAdRequest.setInfo(info);
            sceneAdRequest.setFirm(firm);

            preLoadAdWorker = new PreLoadAdWorker(ActivityUtils.getTopActivity(), sceneAdRequest, null, new IAdListener() {
                @Override
                public void onAdLoaded() {
                    // Set before the page hears status 1, so a show request the page sends on
                    // receiving it finds the flag true.
                    adLoaded.put(position, true);

                    SwitchableLogUtils.logi(StringHelper.decode(""), StringHelper.decode(""));
                    try {
                        result.put(StringHelper.decode(""), 1);
                        // setProgressData keeps the handler open for later events, unlike
                        // complete.
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The script is the result JSON wrapped between two decoded strings. It is run
                    // with loadUrl and the same script is also passed to the analytics helper's
                    // loadUrl2. Every callback below repeats this pattern.
                    if (webView != null) {
                        final String js = StringHelper.decode("") + result.toString()
                                + StringHelper.decode("");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    LogUtils.logi(StringHelper.decode(""), StringHelper.decode("") + msg);
                    try {
                        result.put(StringHelper.decode(""), 2);
                        // A load failure is a final reply, so complete is used rather than
                        // setProgressData.
                        handler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (webView != null) {
                        final String js = StringHelper.decode("") + result.toString()
                                + StringHelper.decode("");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);

                    }
                }

                @Override
                public void onAdClicked() {
                    LogUtils.logi(StringHelper.decode(""), StringHelper.decode(""));
                    try {
                        // Status 3 (clicked) is intermediate, since the ad is still on screen.
                        result.put(StringHelper.decode(""), 3);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (webView != null) {
                        final String js = StringHelper.decode("") + result.toString()
                                + StringHelper.decode("");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onAdShowed() {
                    LogUtils.logi(StringHelper.decode(""), StringHelper.decode(""));
                    try {
                        // Status 4 (showed) is sent as progress, because close or reward events
                        // follow.
                        result.put(StringHelper.decode(""), 4);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (webView != null) {
                        final String js = StringHelper.decode("") + result.toString()
                                + StringHelper.decode("");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onAdShowFailed() {
                    LogUtils.logi(StringHelper.decode(""), StringHelper.decode(""));
                    try {
                        result.put(StringHelper.decode(""), 5);
                        // A show failure ends the exchange with status 5 as the final reply.
                        handler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (webView != null) {
                        final String js = StringHelper.decode("") + result.toString()
                                + StringHelper.decode("");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onAdClosed() {
                    LogUtils.logi(StringHelper.decode(""), StringHelper.decode(""));
                    try {
                        result.put(StringHelper.decode(""), 6);
                        // Closing is the normal end: status 6 is the final reply for this handler.
                        handler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (webView != null) {
                        final String js = StringHelper.decode("") + result.toString()
                                + StringHelper.decode("");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onVideoFinish() {
                    LogUtils.logi(StringHelper.decode(""), StringHelper.decode(""));
                    try {
                        // Statuses 7, 8 and 9 only report progress. The page waits for close (6)
                        // to get the final reply.
                        result.put(StringHelper.decode(""), 7);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (webView != null) {
                        final String js = StringHelper.decode("") + result.toString()
                                + StringHelper.decode("");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    LogUtils.logi(StringHelper.decode(""), StringHelper.decode(""));
                    try {
                        result.put(StringHelper.decode(""), 8);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (webView != null) {
                        final String js = StringHelper.decode("") + result.toString()
                                + StringHelper.decode("");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                @Override
                public void onRewardFinish() {
                    LogUtils.logi(StringHelper.decode(""), StringHelper.decode(""));
                    try {
                        result.put(StringHelper.decode(""), 9);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (webView != null) {
                        final String js = StringHelper.decode("") + result.toString()
                                + StringHelper.decode("");
                        webView.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                    }
                }

                // A skipped video sends nothing to the page or the handler.
                @Override
                public void onSkippedVideo() {
                }
            });

            // Stored so that showIfLoaded can find the worker by position and destroy can release
            // it.
            workers.put(position, preLoadAdWorker);
        }
        // Called on every loadAd, because the worker is always new.
        preLoadAdWorker.load();
    }

    public void destroy() {
        // Set first, so a showAd already posted to the main thread destroys its worker instead of
        // showing it.
        destroyed = true;
        adLoaded.clear();
        adLoaded = null;
        if (workers != null) {
            for (AdWorker adWorker : workers.values()) {
                if (adWorker != null) {
                    adWorker.destroy();
                }
            }
            workers.clear();
            workers = null;
        }
    }

    /**
     * The && short-circuit keeps the unboxing safe. loadAd writes an adLoaded entry for a position
     * before it stores that position's worker, so whenever a worker is found its flag exists.
     */
    public void showIfLoaded(JSONObject json) {
        String position = json.optString(StringHelper.decode(""));
        final PreLoadAdWorker preLoadAdWorker = workers.get(position);
        if (preLoadAdWorker != null && adLoaded.get(position)) {
            MainThreadRunner.post(() -> showAd(preLoadAdWorker, json), false);
        }
    }
}
