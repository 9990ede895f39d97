package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * Base class for animations which can be started, ended, and have
 * <code>AnimatorListeners</code> added to them.
 */
public abstract class AnimatorCompat implements Cloneable {

    /**
     * The listeners registered on this animation, or null if there are none.
     */
    ArrayList<AnimatorListener> listeners = null;

    /**
     * Starts this animation. Does nothing in this class; subclasses may override it.
     */
    public void start() {
    }

    /**
     * Cancels the animation. Does nothing in this class; subclasses may override it.
     */
    public void cancel() {
    }

    /**
     * Ends the animation. Does nothing in this class; subclasses may override it.
     */
    public void end() {
    }

    /**
     * Pauses the animation. Does nothing in this class; subclasses may override it.
     */
    public void pause() {
    }

    /**
     * Resumes the animation. Does nothing in this class; subclasses may override it.
     */
    public void resume() {
    }

    /**
     * The amount of time, in milliseconds, to delay starting the animation after
     * {@link #start()} is called.
     *
     * @return the number of milliseconds to delay running the animation
     */
    public abstract long getStartDelay();

    /**
     * The amount of time, in milliseconds, to delay starting the animation after
     * {@link #start()} is called.

     * @param startDelay The amount of the delay, in milliseconds
     */
    public abstract void setStartDelay(long startDelay);

    /**
     * Sets the length of the animation.
     *
     * @param duration The length of the animation, in milliseconds.
     * @return AnimatorCompat The object called with setDuration().
     */
    public abstract AnimatorCompat setDuration(long duration);

    /**
     * Gets the length of the animation.
     *
     * @return The length of the animation, in milliseconds.
     */
    public abstract long getDuration();

    /**
     * Sets the time interpolator used in calculating the elapsed fraction of the animation.
     *
     * @param value the interpolator to be used by this animation.
     */
    public abstract void setInterpolator(Interpolator value);

    /**
     * Returns whether this Animator has been started and not yet ended.
     *
     * @return True if the Animator has been started and not yet ended, false otherwise.
     */
    public abstract boolean isStarted();

    /**
     * Returns whether this Animator is currently running.
     *
     * @return True if the Animator is running, false otherwise.
     */
    public boolean isRunning() {
        // Support subclasses that do not override this method
        return isStarted();
    }

    /**
     * <p>An animation listener receives notifications from an animation.</p>
     */
    public static interface AnimatorListener {

        /**
         * <p>Notifies the start of the animation.</p>
         *
         * @param animation The started animation.
         */
        void onAnimationStart(AnimatorCompat animation);

        /**
         * <p>Notifies the end of the animation.</p>
         *
         * @param animation The animation which reached its end.
         */
        void onAnimationEnd(AnimatorCompat animation);

        /**
         * <p>Notifies the cancellation of the animation.</p>
         *
         * @param animation The animation which was canceled.
         */
        void onAnimationCancel(AnimatorCompat animation);

        /**
         * <p>Notifies the repetition of the animation.</p>
         *
         * @param animation The animation which was repeated.
         */
        void onAnimationRepeat(AnimatorCompat animation);
    }

    /**
     * Adds a listener to the set of listeners of this animation.
     *
     * @param listener the listener to be added to the current set of listeners for this animation.
     */
    public void addListener(AnimatorListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<AnimatorListener>();
        }
        listeners.add(listener);
    }

    /**
     * Removes a listener from the set listening to this animation.
     *
     * @param listener the listener to be removed from the current set of listeners for this
     *                 animation.
     */
    public void removeListener(AnimatorListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
        if (listeners.size() == 0) {
            listeners = null;
        }
    }

    /**
     * Returns the listeners of this animator.
     *
     * @return ArrayList<AnimatorListener> The listeners that this object contains. If no such
     * listeners exist, this method returns null
     */
    public ArrayList<AnimatorListener> getListeners() {
        return listeners;
    }

    /**
     * Removes all listeners from this object.
     */
    public void removeAllListeners() {
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
    }

    /**
     * The <code>setTarget(Object)</code> method is a no-op in AnimatorCompat.
     * Subclasses that operate on specific target objects may override it.
     */
    public void setTarget(Object target) {

    }

    @Override
    public AnimatorCompat clone() {
        try {
            final AnimatorCompat anim = (AnimatorCompat) super.clone();
            if (listeners != null) {
                anim.listeners = new ArrayList<AnimatorListener>();
                final int numListeners = listeners.size();
                for (int i = 0; i < numListeners; ++i) {
                    anim.listeners.add(listeners.get(i));
                }
            }
            return anim;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

}
