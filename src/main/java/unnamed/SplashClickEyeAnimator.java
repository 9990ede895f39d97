/*
 * Singleton that shrinks a splash ad's click-eye view into a small floating window. bindSplashAd
 * stores the ad, the view and fallback container dimensions. showClickEye or animateClickEye then
 * scales and moves the view toward a corner of the source container. When the animation ends, the
 * view is re-parented inside a new FrameLayout added to the destination container. The target size
 * comes from the ad's click-eye size in dp when available, otherwise from the screen. reset clears
 * the bound ad and view, so showClickEye returns null until bindSplashAd runs again.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

public class SplashClickEyeAnimator {

    /**
     * volatile is required for the double-checked locking in getInstance, so other threads never
     * see a partly built instance.
     */
    private static volatile SplashClickEyeAnimator instance = null;

    private static final String logTag = com.obraren.app.StringHelper.getText("");

    public interface AnimationCallback {
        void onStart(int animationDuration);

        void onEnd();
    }

    private TTSplashAd splashAd;

    private View clickEyeView;

    private int[] screenLocation = new int[2];

    /**
     * Fallback container size, used when the source container reports a width or height of 0, as
     * happens before layout.
     */
    private int targetWidth;

    private int targetHeight;

    /**
     * Only stored and returned in this class.
     */
    private boolean interactive = false;

    private int eyeWidth, eyeHeight;

    private static final int ALIGN_LEFT = 0;

    private static final int ALIGN_RIGHT = 1;

    /**
     * Offsets from the container edges: 16dp horizontally and 100dp above the bottom.
     */
    private int marginX, marginY;

    private int alignment;

    private int animationDuration;

    private SplashClickEyeAnimator() {
        updateEyeSize();
        marginX = PxUtils.dip2px(16);
        marginY = PxUtils.dip2px(100);
        alignment = ALIGN_RIGHT;
        animationDuration = 300;
    }

    /**
     * Without a bound ad, as in the constructor, the width is 30% of the shorter screen side and
     * the height follows in integer arithmetic. On a 1080 px wide portrait screen, the width is
     * 324 and the height is 324 * 16 / 9 = 576.
     */
    private void updateEyeSize() {
        int minSize = Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
        if (splashAd != null && splashAd.getSplashClickEyeSizeToDp() != null) {
            eyeWidth = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[0]);
            eyeHeight = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[1]);
        } else {
            eyeWidth = Math.round(minSize * 0.3f);
            eyeHeight = Math.round(eyeWidth * 16 / 9);
        }
    }

    public static SplashClickEyeAnimator getInstance() {
        if (instance == null) {
            synchronized (SplashClickEyeAnimator.class) {
                if (instance == null) {
                    instance = new SplashClickEyeAnimator();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until bindSplashAd has supplied both the ad and the view. Otherwise it returns
     * the wrapper layout from animateClickEye.
     */
    public ViewGroup showClickEye(ViewGroup user, ViewGroup dest, AnimationCallback callback) {
        if (user == null || dest == null || splashAd == null || clickEyeView == null) {
            return null;
        }

        return animateClickEye(clickEyeView, user, dest, callback);
    }

    public void reset() {
        splashAd = null;
        clickEyeView = null;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * clickEyeView and defaultView must be non-null. defaultView should already be laid out so its
     * size can serve as the fallback.
     */
    public void bindSplashAd(TTSplashAd splashAd, View clickEyeView, View defaultView) {
        this.splashAd = splashAd;
        this.clickEyeView = clickEyeView;
        this.clickEyeView.getLocationOnScreen(screenLocation);
        targetWidth = defaultView.getWidth();
        targetHeight = defaultView.getHeight();
        updateEyeSize();
    }

    public TTSplashAd getSplashAd() {
        return splashAd;
    }

    public ViewGroup animateClickEye(View clickEyeView, ViewGroup from, ViewGroup to, AnimationCallback callback) {
        if (clickEyeView == null || to == null) {
            return null;
        }
        int[] location = new int[2];
        clickEyeView.getLocationOnScreen(location);
        Context context = to.getContext();
        int eyeRawWidth = clickEyeView.getWidth();
        int eyeRawHeight = clickEyeView.getHeight();
        int viewWidth = from.getWidth();
        int viewHeight = from.getHeight();
        if (viewWidth == 0) {
            viewWidth = targetWidth;
        }
        if (viewHeight == 0) {
            viewHeight = targetHeight;
        }
        // Example: an eye 1080x1920 shrunk to 324x576 scales by 0.3 on each axis. In a 1080x2200
        // container with 48 px and 300 px margins, right alignment gives x = 1080 - 48 - 324 = 708
        // and y = 2200 - 300 - 576 = 1324.
        float scaleX = eyeWidth / (float) eyeRawWidth;
        float scaleY = eyeHeight / (float) eyeRawHeight;
        final float tempX = alignment == ALIGN_LEFT ? marginX : viewWidth - marginX - eyeWidth;
        final float tempY = viewHeight - marginY - eyeHeight;

        // The view is detached first because ViewGroup.addView throws if it already has a parent.
        // It is then added to from at its raw size, so the animation starts from its full-size
        // look.
        TTSplashUtil.removeFromParent(clickEyeView);
        from.addView(clickEyeView, new FrameLayout.LayoutParams(eyeRawWidth, eyeRawHeight));
        final FrameLayout clickEyeFrameLayout = new FrameLayout(context);
        // With the pivot at the top-left, scaling shrinks toward the x/y target, so tempX and
        // tempY mark the top-left corner of the shrunk view.
        clickEyeView.setPivotX(0);
        clickEyeView.setPivotY(0);
        ViewPropertyAnimator animator = clickEyeView.animate()
                .scaleX(scaleX).scaleY(scaleY).x(tempX).y(tempY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animationDuration);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (callback != null) {
                    callback.onStart(animationDuration);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the animation transforms, then moves the view into the wrapper sized
                // eyeWidth x eyeHeight. That wrapper is added to the destination container.
                TTSplashUtil.removeFromParent(clickEyeView);
                clickEyeView.setScaleX(1);
                clickEyeView.setScaleY(1);
                clickEyeView.setX(0);
                clickEyeView.setY(0);

                int[] parentLocation = new int[2];
                to.getLocationOnScreen(parentLocation);
                // Shifts tempX and tempY into the destination's coordinates by adding the eye's
                // starting screen position and subtracting the destination's screen position.
                float endX = tempX - parentLocation[0] + location[0];
                float endY = tempY - parentLocation[1] + location[1];

                clickEyeFrameLayout.addView(clickEyeView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(eyeWidth, eyeHeight);
                to.addView(clickEyeFrameLayout, flp);
                clickEyeFrameLayout.setTranslationX(endX);
                clickEyeFrameLayout.setTranslationY(endY);

                if (callback != null) {
                    callback.onEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The wrapper is returned at once and stays empty and unattached until onAnimationEnd
        // fills it.
        return clickEyeFrameLayout;
    }

    public boolean isInteractive() {
        return interactive;
    }

}
