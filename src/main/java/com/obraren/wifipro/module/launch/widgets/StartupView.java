package com.obraren.wifipro.module.launch.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obraren.app.databinding.ViewMainStartupBinding;

/**
 * 启动页内容：开屏广告位和启动进度，进度走完后通知启动页
 */
public class StartupView extends FrameLayout {

    /**
     * 启动进度走完的时长
     */
    public static final long STARTUP_DURATION = 2000L;

    private final ViewMainStartupBinding binding;

    private ValueAnimator progressAnimator;

    public StartupView(Context context) {
        this(context, null);
    }

    public StartupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewMainStartupBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 开始启动进度
     *
     * @param onFinish 进度走完后执行
     */
    public void start(Runnable onFinish) {
        progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.setDuration(STARTUP_DURATION);
        progressAnimator.addUpdateListener(animation ->
                binding.pbLoading.setProgress((Integer) animation.getAnimatedValue()));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onFinish.run();
            }
        });
        progressAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
    }
}
