/*
 * Static helpers for view animations. The create methods return animation sets for the caller to
 * start, while playSpinAnimation, animateHeight and shake start their own animations.
 * playSpinAnimation reuses the static accelerate and overshoot interpolators on every call, and
 * the other methods that set an interpolator build a new one. makeSceneTransitionBundle packs an
 * optional shared-element pair into an options bundle for launching an activity.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.obraren.app.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画的Util
 */
public class AnimUtils {

    /**
     * Throws on construction, so the class is used only through its static methods.
     */
    public AnimUtils() {
        throw new UnsupportedOperationException(StringHelper.getText(""));
    }

    private static BounceInterpolator       bounceInterpolator       = new BounceInterpolator();
    private static AccelerateInterpolator   accelerateInterpolator   = new AccelerateInterpolator();
    /**
     * Tension 4 makes a scale pass its end value before settling back; this one instance serves
     * both scale animators in playSpinAnimation.
     */
    private static OvershootInterpolator    overshootInterpolator    = new OvershootInterpolator(4);

    /**
     * Moves the view down by its own height.
     *
     * @param context the context
     * @return the animation set
     */
    public static AnimationSet createSlideInFromTop(Context context) {
        AnimationSet mSet = new AnimationSet(context, null);


        // Only Y moves, from 0 to 1.0 of the view's own height; with fillAfter left at its
        // default, the view is drawn back at its layout position once the 250 ms run ends.
        TranslateAnimation drop = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 1f);
        drop.setDuration(250);

        mSet.addAnimation(drop);

        return mSet;


    }

    /**
     * Bounce zoom in animation.
     *
     * @param context the context
     * @return the animation set
     */
    public static AnimationSet createBounceZoomIn(Context context) {
        AnimationSet mSet = new AnimationSet(context, null);

        AlphaAnimation fadein = new AlphaAnimation(0f, 1);
        // Grows from half size to full about the view's centre, with pivots at 0.5 of its own
        // width and height.
        ScaleAnimation growth = new ScaleAnimation(0.5f, 1, 0.5f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        growth.setDuration(3000);
        // Keeps the full-size end state drawn after the 3000 ms run instead of snapping back.
        growth.setFillAfter(true);
        growth.setFillBefore(false);

        growth.setInterpolator(new BounceInterpolator());

        mSet.addAnimation(growth);

        return mSet;
    }

    /**
     * Spin animation.
     *
     * @param target the target
     */
    public static void playSpinAnimation(TextView target, AnimatorListenerAdapter listener) {

        AnimatorSet mSet = new AnimatorSet();

        // Property names come from StringHelper lookups; this first animator sweeps 0 to 360 over
        // 250 ms, speeding up as it goes.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(target, StringHelper.getText(""), 0, 360);
        rotate.setDuration(250);
        rotate.setInterpolator(accelerateInterpolator);

        ObjectAnimator zoom_out_x = ObjectAnimator.ofFloat(target, StringHelper.getText(""), 0.2f, 1);
        zoom_out_x.setDuration(250);
        zoom_out_x.setInterpolator(overshootInterpolator);

        ObjectAnimator zoom_out_y = ObjectAnimator.ofFloat(target, StringHelper.getText(""), 0.2f, 1);
        zoom_out_y.setDuration(250);
        zoom_out_y.setInterpolator(overshootInterpolator);
        // The listener is on this animator only; both scale animators last 250 ms and start
        // together, so its end matches the end of the whole set.
        zoom_out_y.addListener(listener);

        // Rotate plays first (0–250 ms), then both scale animators run together (250–500 ms).
        mSet.play(zoom_out_x).with(zoom_out_y).after(rotate);
        mSet.start();
    }

    /**
     * 获取scneetransition的Bundle
     *
     * @param activity 对哪个Activity生效
     * @param view     点击了哪个view
     * @return 转场动画效果
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View view, String transitionName) {
        List<Pair> list = new ArrayList<>();
        if (view != null) {
            // A null view adds no pair, so the bundle holds a scene transition with no shared
            // elements.
            list.add(Pair.create(view, transitionName));
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                list.toArray(new Pair[list.size()]));
        return options.toBundle();
    }


    public static void animateHeight(final View view, final int target, long duration, Animator.AnimatorListener l) {
        final int current = view.getHeight();
        // Maps an animated integer 1..100 to a fraction of the way from current to target; e.g.
        // current 200, target 400, value 50 gives fraction 0.5 and height 300, and the final value
        // 100 lands exactly on target.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                float fraction = ((int) animation.getAnimatedValue()) / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                int height = evaluator.evaluate(fraction, current, target);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                // The view must already have LayoutParams; changing their height shows nothing
                // until requestLayout starts a new measure and layout pass.
                view.requestLayout();
            }
        });
        if (l != null) {
            animator.addListener(l);
        }
        animator.setDuration(duration).start();
    }

    public static AnimationSet createFadeScaleOut(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        ScaleAnimation scaleOut = new ScaleAnimation(
                1f, 0.8f,
                1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        
        // Both children start together: opacity reaches 0 at 100 ms while the shrink to 80% about
        // the centre goes on to 150 ms.
        fadeOut.setDuration(100);
        scaleOut.setDuration(150);
        
        set.addAnimation(fadeOut);
        set.addAnimation(scaleOut);
        set.setInterpolator(new OvershootInterpolator());
        
        return set;
    }
    

    
    public static void shake(View v) {
        // Plain pixel values: moves 5 px left.
        TranslateAnimation anim = new TranslateAnimation(0, -5, 0, 0);
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(100);
        // Three repeats in REVERSE mode give four 100 ms passes (out, back, out, back), so the
        // view ends where it started after 400 ms.
        anim.setRepeatCount(3);
        anim.setRepeatMode(Animation.REVERSE);
        v.startAnimation(anim);
    }
    

    public static AnimationSet createSlideInFromBottom(Context context) {
        AnimationSet mSet = new AnimationSet(context, null);
        // Starts one own height below its layout position and rises into place over 250 ms.
        TranslateAnimation slideUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        
        slideUp.setDuration(250);
        mSet.addAnimation(slideUp);
        return mSet;
    }
    

    public static AnimationSet createBounceFadeIn(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        ScaleAnimation scaleUpNormal = new ScaleAnimation(
                0.8f, 1.0f,
                0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        
        // The fade finishes at 100 ms while the growth from 80% to full size goes on to 150 ms.
        fadeIn.setDuration(100);
        scaleUpNormal.setDuration(150);
        
        set.addAnimation(fadeIn);
        set.addAnimation(scaleUpNormal);
        set.setInterpolator(new BounceInterpolator());
        
        return set;
    }
}
