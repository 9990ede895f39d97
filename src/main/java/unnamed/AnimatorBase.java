package unnamed;

import android.view.animation.Interpolator;

/**
 * A property animator of one view: each setter queues a change, {@link #start()} runs them.
 */
public abstract class AnimatorBase {

    public abstract AnimatorBase setAlpha(float alpha);

    public abstract AnimatorBase alphaBy(float value);

    public abstract AnimatorBase setDuration(long duration);

    public abstract long getDuration();

    public abstract AnimatorBase setStartDelay(long startDelay);

    public abstract long getStartDelay();

    public abstract AnimatorBase setInterpolator(Interpolator interpolator);

    public abstract AnimatorBase setListener(AnimatorCompat.AnimatorListener listener);

    public abstract void start();

    public abstract void cancel();

    public abstract AnimatorBase setX(float value);

    public abstract AnimatorBase setXBy(float value);

    public abstract AnimatorBase setY(float value);

    public abstract AnimatorBase setYBy(float value);

    public abstract AnimatorBase setScaleX(float value);

    public abstract AnimatorBase setScaleXBy(float value);

    public abstract AnimatorBase setScaleY(float value);

    public abstract AnimatorBase setScaleYBy(float value);

    public abstract AnimatorBase setRotation(float value);

    public abstract AnimatorBase setRotationBy(float value);

    public abstract AnimatorBase setRotationX(float value);

    public abstract AnimatorBase setRotationXBy(float value);

    public abstract AnimatorBase setRotationY(float value);

    public abstract AnimatorBase setRotationYBy(float value);

    public abstract AnimatorBase setTranslationX(float value);

    public abstract AnimatorBase setTranslationXBy(float value);

    public abstract AnimatorBase setTranslationY(float value);

    public abstract AnimatorBase setTranslationYBy(float value);
}
