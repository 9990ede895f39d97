/*
 * Builds ready-configured but unstarted view animations: a property-animator entrance that slides
 * a view up and fades it in, plus legacy Animation objects for scaling, fading and vertical
 * movement. Callers attach and start them. In the boolean variants, true makes the view appear and
 * false makes it disappear.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimHelper {

    /**
     * Gives all three listener callbacks empty bodies, so subclasses override only the ones they
     * need.
     */
    public abstract static class AnimationListenerAdapter implements Animation.AnimationListener {
        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }
    }

    /**
     * 创建进入动画
     */
    public static AnimatorSet createEntranceAnimator(View itemView) {
        AnimatorSet set = new AnimatorSet();
        // A null view yields an empty set, so starting it does nothing. Otherwise the view rises
        // from 250 px below over 400 ms while its alpha goes from 0.4 to 1 over 375 ms.
        if (itemView != null) {
            set.playTogether(
                    ObjectAnimator.ofFloat(itemView, "translationY", 250.0f, 0f)
                            .setDuration(400),
                    ObjectAnimator.ofFloat(itemView, "alpha", 0.4f, 1f)
                            .setDuration(375));
        }
        return set;
    }

    public static Animation createScaleAnimation(float fromX, float toX, float fromY, float toY,
                                                 int pivotXType, float pivotXValue,
                                                 int pivotYType, float pivotYValue) {
        Animation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        scaleAnimation.setDuration(360);
        return scaleAnimation;
    }

    public static Animation createFadeAnimation(boolean isResolve) {
        // true fades from 0 to 1 and false from 1 to 0, both over 360 ms and speeding up toward
        // the end.
        Animation animation = new AlphaAnimation(isResolve ? 0f : 1f, isResolve ? 1f : 0f);
        animation.setDuration(360);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    public static Animation createTranslateAnimation(int fromDeltaY, int toDeltaY, int duration) {
        // Moves only along Y, by pixel deltas from the view's own position.
        TranslateAnimation mHiddenAction = new TranslateAnimation(0, 0, fromDeltaY, toDeltaY);
        mHiddenAction.setDuration(duration);
        return mHiddenAction;
    }

    public static Animation createScaleFadeAnimation(boolean isResolve) {
        Animation animation;
        // Scales both axes from 0 to 1 when true or from 1 to 0 when false, around the view's
        // centre at 0.5 of its own size, over 360 ms.
        animation = createScaleAnimation(isResolve ? 0.0f : 1.0f, isResolve ? 1.0f : 0.0f, isResolve ? 0.0f : 1.0f,
                isResolve ? 1.0f : 0.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        return animation;
    }

    public static Animation createPercentTranslateAnimation(float fromYPercent, float toYPercent, int duration) {
        // Y values are fractions of the parent's height, so 0 to 1 slides the view down by a full
        // parent height. X stays fixed.
        TranslateAnimation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromYPercent,
                Animation.RELATIVE_TO_PARENT, toYPercent);

        translateAnim.setDuration(duration);
        return translateAnim;
    }

}
