/*
 * Adapts a View's ViewPropertyAnimator to the fluent AnimatorBase interface. The constructor
 * fetches the animator once and keeps only a weak reference to it; every method re-reads that
 * reference and does nothing once it has been collected. Setters return this for chaining, the two
 * getters return -1 when the animator is gone, and setListener wraps the AnimatorCompat listener
 * in a platform listener.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

class ViewAnimatorAdapter extends AnimatorBase {
    /**
     * Returned by getStartDelay and getDuration when the weakly held animator has been collected.
     */
    private static final long UNSET_VALUE = -1;
    /**
     * Held weakly so that this adapter alone does not keep the animator reachable.
     */
    private final WeakReference<ViewPropertyAnimator> animatorRef;

    ViewAnimatorAdapter(View target) {
        // animate() is called only here; every later method works on that same animator object,
        // and a null target throws at this point.
        this.animatorRef = new WeakReference<>(target.animate());
    }

    @Override
    public AnimatorBase setAlpha(float alpha) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            // Sets an absolute target alpha, from 0 transparent to 1 opaque; alphaBy instead adds
            // to the current value, so alpha 0.5 with alphaBy(0.25) ends at 0.75.
            animator.alpha(alpha);
        }
        return this;
    }

    @Override
    public AnimatorBase alphaBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.alphaBy(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setDuration(long duration) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            // Duration is in milliseconds and applies to the animations started on this animator
            // afterwards.
            animator.setDuration(duration);
        }
        return this;
    }

    @Override
    public void start() {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            // ViewPropertyAnimator already starts pending animations at the next frame, so start()
            // only makes them begin at once.
            animator.start();
        }
    }

    @Override
    public void cancel() {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            // Cancels running and pending property animations; once the animator is collected this
            // is a no-op.
            animator.cancel();
        }
    }

    @Override
    public AnimatorBase setXBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            // The By variants add to the current value; x and y are absolute positions in the
            // parent, equal to left plus translation, while the translation setters move relative
            // to the laid-out position.
            animator.xBy(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setX(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.x(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setYBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.yBy(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setY(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.y(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setScaleXBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            // Scale is a multiplier where 1 is the view's normal size; scaleXBy(0.5) starting from
            // 1 ends at 1.5.
            animator.scaleXBy(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setScaleX(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.scaleX(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setScaleYBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.scaleYBy(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setScaleY(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.scaleY(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setRotationBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            // Rotation is in degrees around the axis facing the screen; rotationX and rotationY
            // below tilt around the horizontal and vertical axes.
            animator.rotationBy(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setRotation(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.rotation(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setRotationXBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.rotationXBy(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setRotationX(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.rotationX(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setRotationYBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.rotationYBy(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setRotationY(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.rotationY(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setTranslationX(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.translationX(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setTranslationXBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.translationXBy(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setTranslationY(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.translationY(value);
        }
        return this;
    }

    @Override
    public AnimatorBase setTranslationYBy(float value) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.translationYBy(value);
        }
        return this;
    }

    @Override
    public long getStartDelay() {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            // Returns the live animator's value, or UNSET_VALUE once it has been collected.
            return animator.getStartDelay();
        }
        return UNSET_VALUE;
    }

    @Override
    public AnimatorBase setStartDelay(long startDelay) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            // Delay in milliseconds before animations started afterwards begin to run.
            animator.setStartDelay(startDelay);
        }
        return this;
    }

    @Override
    public long getDuration() {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            return animator.getDuration();
        }
        return UNSET_VALUE;
    }

    @Override
    public AnimatorBase setInterpolator(Interpolator interpolator) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            animator.setInterpolator(interpolator);
        }
        return this;
    }

    @Override
    public AnimatorBase setListener(final AnimatorCompat.AnimatorListener listener) {
        ViewPropertyAnimator animator = this.animatorRef.get();
        if (animator != null) {
            // A null listener clears the platform listener instead of being wrapped.
            if (listener == null) {
                animator.setListener(null);
            } else {
                // The wrapper forwards each callback but passes null instead of the Animator, so
                // listeners must not rely on that argument; setting it replaces any earlier
                // listener on this animator.
                animator.setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        listener.onAnimationRepeat(null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        listener.onAnimationCancel(null);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        listener.onAnimationStart(null);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        listener.onAnimationEnd(null);
                    }
                });
            }
        }
        return this;
    }
}
