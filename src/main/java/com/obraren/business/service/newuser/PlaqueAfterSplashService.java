/*
 * Preloads one interstitial ad for the moment after the splash and shows it on request. preload
 * picks the ad position by whether the new-user process is finished and starts loading; show
 * displays it on the current top Activity. Closing the ad, either show failure, or having no
 * worker or no top Activity all lead to the onFinish callback set in preload. The caller therefore
 * continues the same way whether or not an ad appeared.
 */
package com.obraren.business.service.newuser;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.app.StringHelper;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

import unnamed.AdRequestConfig;
import unnamed.AdWorkerLauncher;

public class PlaqueAfterSplashService {

    private static final String TAG = StringHelper.getText("");
    private PreLoadAdWorker adWorker;
    private boolean isNewUser;
    private boolean isLoadFailed;
    private volatile boolean isShowPlaqueAfterSplash = true;

    private PlaqueAfterSplashFinish mPlaqueAfterSplashFinish;

    protected void preload(PlaqueAfterSplashFinish plaqueAfterSplashFinish) {
        // The callback is kept even when no ad is requested below, so show can still report
        // finish.
        mPlaqueAfterSplashFinish = plaqueAfterSplashFinish;
        String positionId;
        isNewUser = !NewUserChecker.isFinishNewUserProcess();
        if (!isNewUser) {
            // 非新用户
            positionId = StringHelper.getText("");
        } else {
            // 新用户
            positionId = StringHelper.getText("");
        }

        Activity topActivity = ActivityUtils.getTopActivity();
        // 没有顶层 Activity 时不请求广告
        if (topActivity == null) {
            // Returning here leaves adWorker null, which makes a later show call finish straight
            // away.
            return;
        }
        AdRequestConfig adConfig = new AdRequestConfig.Builder()
                .adPosition(positionId)
                .listener(new SimpleAdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        if (mPlaqueAfterSplashFinish != null) {
                            mPlaqueAfterSplashFinish.onFinish();
                        }
                    }

                    @Override
                    public void onAdShowFailed() {
                        super.onAdShowFailed();
                        if (mPlaqueAfterSplashFinish != null) {
                            mPlaqueAfterSplashFinish.onFinish();
                        }
                    }

                    @Override
                    public void onAdShowFailed(ErrorInfo errorInfo) {
                        super.onAdShowFailed(errorInfo);
                        if (mPlaqueAfterSplashFinish != null) {
                            mPlaqueAfterSplashFinish.onFinish();
                        }
                    }

                })
                .build();
        adWorker = new AdWorkerLauncher().preloadAd(topActivity, adConfig);
        // When preloadAd returns null nothing loads, and show falls back to onFinish.
        if (adWorker != null) adWorker.load();
    }

    protected void show() {
        Activity topActivity = ActivityUtils.getTopActivity();
        // The top Activity is fetched again because it may differ from the one used while
        // preloading.
        if (adWorker != null && topActivity != null) {
            adWorker.show(topActivity);
        } else if (mPlaqueAfterSplashFinish != null) {
            mPlaqueAfterSplashFinish.onFinish();
        }
    }

    /**
     * Implemented by INewUserService, which resumes its flow from onFinish.
     */
    public interface PlaqueAfterSplashFinish {

        void onFinish();
    }
}
