package com.obraren.wifipro.module.launch.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obraren.app.AppBuildConfig;
import com.obraren.app.databinding.ViewMainStartupBinding;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * 启动页内容：开屏广告位和启动进度。进度走完、且开屏广告（加载成功时）关闭后通知启动页
 */
public class StartupView extends FrameLayout {

    /**
     * 启动进度走完的时长
     */
    public static final long STARTUP_DURATION = 2000L;

    private final ViewMainStartupBinding binding;

    private ValueAnimator progressAnimator;

    private AdWorker splashWorker;

    private Runnable onFinish;

    private boolean progressDone;

    private boolean adShowing;

    private boolean finished;

    public StartupView(Context context) {
        this(context, null);
    }

    public StartupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewMainStartupBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 开始启动进度，同时加载开屏广告，加载成功就在广告位展示
     *
     * @param onFinish 进度走完且开屏广告关闭后执行
     */
    public void start(Runnable onFinish) {
        this.onFinish = onFinish;
        progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.setDuration(STARTUP_DURATION);
        progressAnimator.addUpdateListener(animation ->
                binding.pbLoading.setProgress((Integer) animation.getAnimatedValue()));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progressDone = true;
                finishIfDone();
            }
        });
        progressAnimator.start();
        loadSplashAd();
    }

    private void loadSplashAd() {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(binding.adContainer);
        splashWorker = new AdWorker(activity, new SceneAdRequest(AppBuildConfig.AD_POSITION_SPLASH), params,
                new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (finished) {
                            return;
                        }
                        adShowing = true;
                        splashWorker.show(activity);
                    }

                    @Override
                    public void onAdShowFailed() {
                        onSplashEnd();
                    }

                    @Override
                    public void onAdShowFailed(ErrorInfo errorInfo) {
                        onSplashEnd();
                    }

                    @Override
                    public void onAdClosed() {
                        onSplashEnd();
                    }
                });
        splashWorker.load();
    }

    private void onSplashEnd() {
        adShowing = false;
        finishIfDone();
    }

    private void finishIfDone() {
        if (finished || !progressDone || adShowing) {
            return;
        }
        finished = true;
        onFinish.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        if (splashWorker != null) {
            splashWorker.destroy();
        }
    }
}
