/*
 * Wraps the ad SDK's AdWorker so that loading and showing are cut short whenever
 * AppDialogUtils.isAllowed() returns true, with the failure sent through the listener instead.
 * Every listener handed to the worker, null included, is wrapped in a ProxyAdListener that first
 * forwards each event to it and then reports loaded, shown, clicked and reward-finished events to
 * AdShowReporter. The chain runs superclass, then proxy, then the caller's listener; a subclass
 * that overrides setAdListener slots its own proxy between the last two.
 */
package com.obraren.business.ad;

import static com.obraren.app.StringHelper.getText;

import android.app.Activity;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.analysis.behavior.AdShowReporter;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListenerWithErrorInfo;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.AppDialogUtils;

/**
 * 自动处理广告类，受限时拦截广告的加载与展示，并代理广告回调进行行为上报
 */
public class AutoHandleAdWorker extends AdWorker {

    protected static final String BLOCKED_MESSAGE = getText("");
    /**
     * The error code carried in the ErrorInfo for a show cut short by the check in show.
     */
    protected static final int SHOW_FAILED_CODE = 4;

    /**
     * Replaced on every setAdListener call; only the newest proxy is connected to the superclass.
     */
    protected AutoHandleAdWorker.ProxyAdListener proxyListener;

    public AutoHandleAdWorker(Activity activity, SceneAdRequest adRequest) {
        super(activity, adRequest);
        // Installs a proxy even with no caller listener, so reporting still happens.
        setAdListener(null);
    }

    public AutoHandleAdWorker(Activity activity, SceneAdRequest adRequest, AdWorkerParams adWorkerParams) {
        super(activity, adRequest, adWorkerParams);
        setAdListener(null);
    }

    public AutoHandleAdWorker(Activity activity, SceneAdRequest adRequest, AdWorkerParams adWorkerParams, IAdListener adListener) {
        super(activity, adRequest, adWorkerParams, adListener);

        // Called again after the superclass constructor so the worker ends with a proxy around
        // adListener; in a subclass this dispatches to the subclass's override.
        setAdListener(adListener);
    }

    @Override
    public void load() {

        if (AppDialogUtils.isAllowed()) {
            if (proxyListener != null) {
                // A blocked load reaches only the caller's listener as onAdFailed; nothing is
                // reported to AdShowReporter for it.
                proxyListener.onAdFailed(BLOCKED_MESSAGE);
            }
            return;
        }

        super.load();
    }

    @Override
    public void setAdListener(IAdListener listener) {
        proxyListener = new ProxyAdListener(listener, this);
        // The superclass only ever sees the proxy, never the raw listener.
        super.setAdListener(proxyListener);
    }

    @Override
    public void show(Activity activity) {

        if (AppDialogUtils.isAllowed()) {
            if (proxyListener != null) {
                ErrorInfo errorInfo = new ErrorInfo(SHOW_FAILED_CODE, BLOCKED_MESSAGE);
                // Uses the ErrorInfo variant so a caller listener that accepts ErrorInfo gets the
                // code and message.
                proxyListener.onAdShowFailed(errorInfo);
            }
            return;
        }

        super.show(activity);
    }


    public static class ProxyAdListener implements IAdListenerWithErrorInfo {

        private final AdWorker mAdWorker;
        private final IAdListener iAdListener;

        public ProxyAdListener(IAdListener iAdListener, AdWorker adWorker) {
            this.iAdListener = iAdListener;
            this.mAdWorker = adWorker;
        }

        @Override
        public void onAdLoaded() {

            if (iAdListener != null) {
                iAdListener.onAdLoaded();
            }

            // The caller is notified before this check, so a missing worker only skips the report.
            if (mAdWorker == null) {
                return;
            }

            AdShowReporter.getInstance().onAdAction(AdAction.ON_AD_LOADED, mAdWorker);
        }

        @Override
        public void onAdShowed() {

            if (iAdListener != null) {
                iAdListener.onAdShowed();
            }

            triggerBehaviorOnAdShowed();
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

            triggerBehaviorOnAdClicked();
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

            if (mAdWorker == null) {
                return;
            }

            AdShowReporter.getInstance().onAdAction(AdAction.ON_REWARD_FINISH, mAdWorker);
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
                // Passes the ErrorInfo on when the listener can take it; otherwise it falls back
                // to the plain callback and the details are lost.
                if (iAdListener instanceof IAdListenerWithErrorInfo) {
                    ((IAdListenerWithErrorInfo) iAdListener).onAdShowFailed(errorInfo);
                } else {
                    iAdListener.onAdShowFailed();
                }
            }
        }

        private void triggerBehaviorOnAdClicked() {
            if (mAdWorker == null) {
                return;
            }

            AdShowReporter.getInstance().onNewUserRewardVideoClick(mAdWorker);
        }

        private void triggerBehaviorOnAdShowed() {
            // Sent even when no worker is held; only the worker-specific reports below need
            // mAdWorker.
            AdShowReporter.getInstance().reportVideoShow();

            if (mAdWorker == null) {
                return;
            }

            AdShowReporter.getInstance().onAdAction(AdAction.ON_AD_SHOW, mAdWorker);
            AdShowReporter.getInstance().onNewUserRewardVideoShow(mAdWorker);
        }


    }

}
