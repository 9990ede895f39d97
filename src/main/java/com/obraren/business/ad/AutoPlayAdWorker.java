/*
 * Extends AutoHandleAdWorker so that an ad is shown as soon as it loads. Its ProxyAdListener sits
 * between the parent's proxy and the caller's listener: when the load completes it forwards
 * onAdLoaded, calls show with the stored activity, then drops its references, so each proxy
 * auto-shows at most once. Other events are only forwarded, and reporting is left to the parent's
 * proxy, which forwards to this one before it reports.
 */
package com.obraren.business.ad;

import static com.obraren.app.StringHelper.getText;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListenerWithErrorInfo;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.AppDialogUtils;

/**
 * 带自动处理的广告，和自动播放的广告
 */
public class AutoPlayAdWorker extends AutoHandleAdWorker {
    protected AutoPlayAdWorker.ProxyAdListener proxyListener2;
    /**
     * Null while the superclass constructor runs, because fields are assigned only after it
     * returns.
     */
    private final Activity activity;

    public AutoPlayAdWorker(Activity activity, SceneAdRequest adRequest) {
        super(activity, adRequest);
        this.activity = activity;
        // The superclass constructor's setAdListener call already reached the override below, but
        // with activity still null; this second call builds the proxy with the real activity.
        setAdListener(null);
    }

    public AutoPlayAdWorker(Activity activity, SceneAdRequest adRequest, AdWorkerParams adWorkerParams) {
        super(activity, adRequest, adWorkerParams);
        this.activity = activity;
        setAdListener(null);
    }

    public AutoPlayAdWorker(Activity activity, SceneAdRequest adRequest, AdWorkerParams adWorkerParams, IAdListener adListener) {
        super(activity, adRequest, adWorkerParams, adListener);
        this.activity = activity;
        setAdListener(adListener);
    }

    @Override
    public void load() {

        // Checked here, with its own message, before the parent's check in super.load, so a
        // blocked load reaches the caller through this class's proxy only.
        if (AppDialogUtils.isAllowed()) {
            if (proxyListener2 != null) {
                proxyListener2.onAdFailed(getText(""));
            }
            return;
        }

        super.load();
    }

    @Override
    public void setAdListener(IAdListener listener) {
        // Each call builds a new auto-show proxy, so a listener set after a release makes the next
        // load auto-show again.
        proxyListener2 = new AutoPlayAdWorker.ProxyAdListener(listener, activity, this);
        super.setAdListener(proxyListener2);
    }


    public void retryLoad() {
        // Goes through the same block check; if the current proxy has already auto-shown, the
        // reloaded ad is not shown automatically.
        load();
    }


    public static class ProxyAdListener implements IAdListenerWithErrorInfo {

        private IAdListener iAdListener;
        private Activity mActivity;
        private AutoPlayAdWorker autoPlayAdWorker;

        public ProxyAdListener(IAdListener iAdListener, Activity activity, AutoPlayAdWorker autoPlayAdWorker) {
            this.iAdListener = iAdListener;
            this.mActivity = activity;
            this.autoPlayAdWorker = autoPlayAdWorker;
        }

        /**
         * Clearing both references stops later loads from triggering another show and keeps the
         * proxy from holding the activity.
         */
        private void release() {
            this.mActivity = null;
            this.autoPlayAdWorker = null;
        }

        @Override
        public void onAdLoaded() {

            if (iAdListener != null) {
                iAdListener.onAdLoaded();
            }

            if (autoPlayAdWorker != null) {
                // show runs through the parent's override, so the block check applies again and a
                // blocked show reports onAdShowFailed.
                autoPlayAdWorker.show(mActivity);
                release();
            }

        }

        @Override
        public void onAdShowed() {

            if (iAdListener != null) {
                iAdListener.onAdShowed();
            }

        }

        @Override
        public void onAdShowFailed() {
            if (iAdListener != null) {
                iAdListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdClicked() {

            if (iAdListener != null) {
                iAdListener.onAdClicked();
            }

        }


        @Override
        public void onAdClosed() {

            if (iAdListener != null) {
                iAdListener.onAdClosed();
            }
        }

        @Override
        public void onVideoFinish() {

            if (iAdListener != null) {
                iAdListener.onVideoFinish();
            }
        }


        @Override
        public void onRewardFinish() {

            if (iAdListener != null) {
                iAdListener.onRewardFinish();
            }

        }


        @Override
        public void onSkippedVideo() {

            if (iAdListener != null) {
                iAdListener.onSkippedVideo();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (iAdListener != null) {
                iAdListener.onStimulateSuccess();
            }
        }

        @Override
        public void onAdFailed(String s) {
            if (iAdListener != null) {
                iAdListener.onAdFailed(s);
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            if (iAdListener != null) {
                if (iAdListener instanceof IAdListenerWithErrorInfo) {
                    ((IAdListenerWithErrorInfo) iAdListener).onAdShowFailed(errorInfo);
                } else {
                    iAdListener.onAdShowFailed();
                }
            }
        }


    }

}
