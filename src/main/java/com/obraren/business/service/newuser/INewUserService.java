/*
 * Drives the first-run flow after launch from checkWallPaper. That call either ends at once for a
 * free WiFi launch, opens the wallpaper preview, or goes to the interstitial shown after the
 * splash. When that ad closes or cannot show, a new user is sent to the speed-up page, whose
 * LiveDataBus result decides whether a second preloaded interstitial comes before the flow ends;
 * an existing user ends straight away. Callers set things up with observeNewUser,
 * registerWallPaperResult and preLoadPlaqueAfterSplash before checkWallPaper, or the matching step
 * is skipped.
 */
package com.obraren.business.service.newuser;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RomUtils;
import com.obraren.app.StringHelper;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.business.module.freewifi.FreeWiFiManager;
import com.obraren.business.module.wallpaper.WallpaperHelper;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.IAppModuleService;
import com.obraren.business.service.page.ICommonPageService;
import com.obraren.business.wifi.WiFiManagement;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.tool.core.bus.LiveDataBus;
import com.obraren.toolutil.ResourceHelper;
import com.obraren.toolutil.log.LogUtil;

import unnamed.AdRequestConfig;
import unnamed.AdWorkerLauncher;
import unnamed.AppDialogUtils;
import unnamed.DeviceStateChecker;
import unnamed.FreeWiFiConfig;
import unnamed.MmkvStore;
import unnamed.NewUserFlowTracker;
import unnamed.SpeedUpFlags;
import unnamed.WallpaperState;

/**
 * The class is both the wallpaper result callback and the splash interstitial's finish callback,
 * which is how control comes back into the flow after each step.
 */
public abstract class INewUserService implements IAppModuleService,
        ActivityResultCallback<ActivityResult>, PlaqueAfterSplashService.PlaqueAfterSplashFinish {

    /**
     * Captured once in the constructor, so later changes to the stored flag do not affect this
     * instance.
     */
    protected boolean isNewUser;

    protected ActivityResultLauncher<Intent> mWallpaperLauncher;

    private PreLoadAdWorker mInteractionAdWorker;

    protected INewUserListener mNewUserListener;

    private PlaqueAfterSplashService mPlaqueAfterSplash;

    public INewUserService() {
        this.isNewUser = !NewUserChecker.isFinishNewUserProcess();
    }

    public void checkWallPaper(LifecycleOwner lifecycleOwner) {
        // The owner must be an Activity, since it is cast to read its launch intent; a launch from
        // outside with free WiFi on skips wallpaper and ads, starts a scan and ends the flow.
        if (checkOutsideFreeWiFi(((Activity) lifecycleOwner).getIntent())) {
            WiFiManagement.Companion.getInstance().scan();
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(isNewUser);
            }
            return;
        }
        if (needWallPaper()) {
            setWallpaper();
        } else if (AppDialogUtils.canShowDialog()) {
            if (mPlaqueAfterSplash != null) {
                mPlaqueAfterSplash.show();
            } else {
                finishPlaqueAfterSplash();
            }
        } else {
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(isNewUser);
            }
        }
    }

    public Integer getWallResourceId() {
        // Chooses one of two resource names depending on isSpecialMiUi and resolves it to an id
        // against the application.
        String resourceName = isSpecialMiUi() ? "" : "";
        return ResourceHelper.getResourceId(AppDialogUtils.getApplication(), StringHelper.getText(resourceName));
    }

    public void registerWallPaperResult(ActivityResultCaller activityResultCaller) {
        // The Activity Result API requires this before the caller reaches STARTED; results arrive
        // in onActivityResult.
        mWallpaperLauncher = activityResultCaller.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this);
    }

    public void preLoadPlaqueAfterSplash() {
        mPlaqueAfterSplash = new PlaqueAfterSplashService();
        mPlaqueAfterSplash.preload(this);
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onShowNewUserPop(@NonNull Intent intent) {
        // The tip dialog shows on the top Activity only when the stored flag is true; a missing
        // flag counts as false.
        if (MmkvStore.getInstance().getBooleanWithDefault(StringHelper.getText(""), false)) {
            FreeWiFiManager.getInstance().showTipDialogForActivity(ActivityUtils.getTopActivity());
        }
    }

    @Override
    public void init(Application application) {

    }

    protected void showNewUserInterstitial() {
        // The worker exists only after preloadNewUserInterstitial; its listener ends the flow on
        // close or show failure.
        if (mInteractionAdWorker != null) {
            //如果新用户需要展示插屏广告，则在这里展示，展示成功之后，新用户流程结束，如果广告因为某些原因展示失败，则新用户流程也跟着结束
            mInteractionAdWorker.show(ActivityUtils.getTopActivity());
        } else {
            //没有可用的广告，则直接回调新用户流程结束
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(isNewUser);
            }
        }
    }

    protected void startSpeedUpPage() {
        // Subscribing before the page opens keeps its result message from being missed, and the
        // interstitial is preloaded while the page runs.
        observeSpeedUpFinish();
        AppModuleService.getService(ICommonPageService.class)
                .launchARouterShellActivity(StringHelper.getText(""));
        preloadNewUserInterstitial();
        SpeedUpFlags.markSpeedUpPageShown();
    }

    private void observeSpeedUpFinish() {
        LiveDataBus.subscribe(StringHelper.getText(""), null, msg -> {
            handleSpeedUpResult(msg);
        });
    }

    private void handleSpeedUpResult(String msg) {
        // Only the one expected message leads to the interstitial; any other message ends the flow
        // without it.
        if (StringHelper.getText("").equals(msg)) {
            showNewUserInterstitial();
        } else {
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(isNewUser);
            }
        }
    }

    protected void preloadNewUserInterstitial() {
        String positionId;
        // Reads the stored flag again rather than isNewUser, so the ad position follows the
        // current state.
        if (!NewUserChecker.isFinishNewUserProcess()) {
            positionId = StringHelper.getText("");
        } else {
            positionId = StringHelper.getText("");
        }
        AdRequestConfig adConfig = new AdRequestConfig.Builder()
                .adPosition(positionId)
                .listener(new SimpleAdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        //插屏广告展示成功并且关闭以后，新用户流程结束
                        if (mNewUserListener != null) {
                            mNewUserListener.onFinish(isNewUser);
                        }
                        NewUserFlowTracker.trackInterstitialAdClosed();
                    }

                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdShowFailed(ErrorInfo errorInfo) {
                        super.onAdShowFailed(errorInfo);
                        //插屏广告失败，新用户流程也结束
                        if (mNewUserListener != null) {
                            mNewUserListener.onFinish(isNewUser);
                        }
                    }

                    @Override
                    public void onAdShowed() {
                        super.onAdShowed();
                        NewUserFlowTracker.trackInterstitialAdShown();
                    }
                })
                .build();

        // Preloaded against whichever Activity is on top now; load starts the request at once so
        // the ad can be ready when the speed-up page reports back.
        mInteractionAdWorker = new AdWorkerLauncher().preloadAd(ActivityUtils.getTopActivity(), adConfig);
        mInteractionAdWorker.load();
    }

    protected boolean checkOutsideFreeWiFi(Intent intent) {
        if (intent == null) {
            return false;
        }
        boolean isOutSide = intent.getBooleanExtra(StringHelper.getText(""), false);
        LogUtil.logMessage(StringHelper.getText(""),StringHelper.getText("") + isOutSide);
        // True only when the extra is set, the device is not restricted and free WiFi is enabled;
        // a null intent gives false.
        return !DeviceStateChecker.isRestricted() && FreeWiFiConfig.isFreeWiFiEnabled && isOutSide;
    }

    private boolean needWallPaper() {
        // Starts as the inverse of isResetWallpaperActive. It becomes false on a device passing
        // the RomUtils vendor check below API 29 (Q), and the result is false wherever dialogs may
        // not be shown.
        boolean needWallPaper = !WallpaperHelper.isResetWallpaperActive(AppDialogUtils.getApplication());
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            needWallPaper = false;
        }
        boolean canShowDialog = AppDialogUtils.canShowDialog();
        if (canShowDialog) {
            return needWallPaper;
        } else {
            return false;
        }
    }

    private boolean isSpecialMiUi() {
        int sdkInt = Build.VERSION.SDK_INT;
        // True only for API 27 (O_MR1) or 28 (P) when the RomUtils vendor check passes.
        return RomUtils.isXiaomi() && (sdkInt == Build.VERSION_CODES.O_MR1 || sdkInt == Build.VERSION_CODES.P);
    }

    private void setWallpaper() {
        //未注册壁纸设置的结果回调，则直接结束新用户流程
        if (mWallpaperLauncher == null) {
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(isNewUser);
            }
            return;
        }
        Intent intent = WallpaperHelper.getInstance().createPreviewIntent();
        mWallpaperLauncher.launch(intent);
        NewUserFlowTracker.trackEnterWallpaperSettings();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // An active reset wallpaper counts as success and sets the speed-up and wallpaper flags
        // true; otherwise both are set false.
        if (WallpaperHelper.isResetWallpaperActive(AppDialogUtils.getApplication())) {
            NewUserFlowTracker.trackSetWallpaperResult();
            SpeedUpFlags.setSpeedUpFlag(true);
            WallpaperState.setWallpaperState(true);
        } else {
            NewUserFlowTracker.trackWallpaperSettingReturn();
            SpeedUpFlags.setSpeedUpFlag(false);
            WallpaperState.setWallpaperState(false);
        }  if (mPlaqueAfterSplash != null) {
            mPlaqueAfterSplash.show();
        }else {
            finishPlaqueAfterSplash();
        }
    }

    @Override
    public void onFinish() {
        // Called by PlaqueAfterSplashService when its ad closes or fails to show, or when it has
        // nothing to show.
        finishPlaqueAfterSplash();
    }

    private void finishPlaqueAfterSplash() {
        // Uses the value captured at construction; for a new user a stored flag is set before the
        // speed-up page opens.
        if (isNewUser) {
            MmkvStore.getInstance().putBoolean2(StringHelper.getText(""), true);
            //如果新用户，需要走新用户流程
            startSpeedUpPage();
        }else {
            //如果是老用户，直接通知流程结束
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(false);
            }
        }
    }

    public void observeNewUser(INewUserListener newUserListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        mNewUserListener = newUserListener;
    }

}
