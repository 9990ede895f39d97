/*
 * Wraps MediaPlayer so that callbacks fired before the app registers a listener are not lost. One
 * inner dispatcher is installed as the platform listener for buffering, completion, video size,
 * error and prepared events, and the public setters only store the app's listener inside it. While
 * a listener is absent, the dispatcher remembers the latest event of that kind. It replays that
 * event once when the listener is set, then clears it. Release drops all app listeners.
 */
package unnamed;

import android.media.MediaPlayer;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class BufferedMediaPlayer extends MediaPlayer {

    /**
     * Created in the field initializer, so it already exists when the constructor installs it.
     */
    private final ListenerDispatcher dispatcher = new ListenerDispatcher();

    public BufferedMediaPlayer() {
        // super is called directly because the overridden setters below only store into the
        // dispatcher and never register with the platform.
        super.setOnBufferingUpdateListener(dispatcher);
        super.setOnCompletionListener(dispatcher);
        super.setOnVideoSizeChangedListener(dispatcher);
        super.setOnErrorListener(dispatcher);
        super.setOnPreparedListener(dispatcher);
    }

    @Override
    public void release() {
        // Only listeners are cleared after release. Pending events, and the player each holds,
        // stay in the dispatcher and would still be replayed to a listener set afterwards.
        super.release();
        dispatcher.reset();
    }

    /**
     * Passing null removes the listener, so later buffering events are stored as pending again.
     */
    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.dispatcher.setBufferingUpdateListener(listener);
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.dispatcher.setCompletionListener(listener);
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.dispatcher.setErrorListener(listener);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.dispatcher.setPreparedListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.dispatcher.setVideoSizeListener(listener);
    }

    /**
     * Holds one deferred callback. Subclasses add the callback's extra arguments.
     */
    private static class PlayerEvent {

        protected MediaPlayer player;

    }

    private static final class BufferingUpdateEvent extends PlayerEvent {

        private int percent;
    }

    private static final class ErrorEvent extends PlayerEvent {

        private int what;
        private int extra;
    }

    private static final class VideoSizeEvent extends PlayerEvent {

        private int width;
        private int height;

    }

    /**
     * Each event kind has one listener slot and one pending slot. An event goes straight to the
     * listener if one is set; otherwise it overwrites the pending slot, so only the most recent
     * unheard event of each kind survives.
     */
    private static final class ListenerDispatcher implements OnBufferingUpdateListener,
            OnPreparedListener, OnCompletionListener, OnVideoSizeChangedListener, OnErrorListener {

        private OnBufferingUpdateListener bufferingUpdateListener;
        private OnCompletionListener completionListener;
        private OnPreparedListener preparedListener;
        private OnVideoSizeChangedListener videoSizeListener;
        private OnErrorListener errorListener;

        private BufferingUpdateEvent pendingBufferingEvent;
        private PlayerEvent pendingCompletionEvent;
        private PlayerEvent pendingPreparedEvent;
        private VideoSizeEvent pendingVideoSizeEvent;
        private ErrorEvent pendingErrorEvent;

        /**
         * Pending events are not cleared here.
         */
        private void reset() {
            this.bufferingUpdateListener = null;
            this.errorListener = null;
            this.preparedListener = null;
            this.completionListener = null;
            this.videoSizeListener = null;
            LogUtils.logi(null, StringHelper.getText(""));
        }

        private void setVideoSizeListener(OnVideoSizeChangedListener listener) {
            this.videoSizeListener = listener;
            // The replay happens synchronously inside the setter, on the caller's thread, and at
            // most once, because the pending slot is cleared afterwards.
            if (listener != null && this.pendingVideoSizeEvent != null) {
                listener.onVideoSizeChanged(this.pendingVideoSizeEvent.player, this.pendingVideoSizeEvent.width, this.pendingVideoSizeEvent.height);
                this.pendingVideoSizeEvent = null;
            }
        }

        private void setErrorListener(OnErrorListener listener) {
            this.errorListener = listener;
            if (listener != null && this.pendingErrorEvent != null) {
                // The replayed error's boolean result is discarded, since the platform callback
                // already returned.
                listener.onError(this.pendingErrorEvent.player, this.pendingErrorEvent.what, this.pendingErrorEvent.extra);
                this.pendingErrorEvent = null;
            }
        }

        private void setBufferingUpdateListener(OnBufferingUpdateListener listener) {
            this.bufferingUpdateListener = listener;
            if (listener != null && this.pendingBufferingEvent != null) {
                listener.onBufferingUpdate(this.pendingBufferingEvent.player, this.pendingBufferingEvent.percent);
                this.pendingBufferingEvent = null;
            }
        }

        private void setPreparedListener(OnPreparedListener listener) {
            this.preparedListener = listener;
            if (listener != null && this.pendingPreparedEvent != null) {
                listener.onPrepared(this.pendingPreparedEvent.player);
                this.pendingPreparedEvent = null;
            }
        }

        private void setCompletionListener(OnCompletionListener listener) {
            this.completionListener = listener;
            if (listener != null && this.pendingCompletionEvent != null) {
                listener.onCompletion(this.pendingCompletionEvent.player);
                this.pendingCompletionEvent = null;
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            if (this.bufferingUpdateListener != null) {
                this.bufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
            else {
                // The pending object is allocated once and reused. For example, updates of 30 then
                // 60 percent with no listener leave only 60 to be replayed.
                if (pendingBufferingEvent == null) {
                    pendingBufferingEvent = new BufferingUpdateEvent();
                }
                this.pendingBufferingEvent.player = mp;
                this.pendingBufferingEvent.percent = percent;
            }

            // The percent is logged whether the event was delivered or stored.
            LogUtils.logi(null, StringHelper.getText("") + percent);
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (this.completionListener != null) {
                this.completionListener.onCompletion(mp);
            }
            else {
                if (pendingCompletionEvent == null) {
                    pendingCompletionEvent = new PlayerEvent();
                }

                this.pendingCompletionEvent.player = mp;
            }

            LogUtils.logi(null, StringHelper.getText(""));
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtils.logi(null, StringHelper.getText("") + what +StringHelper.getText("") + extra);
            if (this.errorListener != null) {
                // The app listener's answer is returned to the platform as the handled flag.
                return this.errorListener.onError(mp, what, extra);
            }

            if (pendingErrorEvent == null) {
                pendingErrorEvent = new ErrorEvent();
            }
            this.pendingErrorEvent.player = mp;
            this.pendingErrorEvent.what = what;
            this.pendingErrorEvent.extra = extra;
            // Returning false reports the error as unhandled. Under MediaPlayer's contract, that
            // makes the platform call the completion listener, which here is the dispatcher
            // itself.
            return false;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            if (this.preparedListener != null) {
                this.preparedListener.onPrepared(mp);
            }
            else {
                if (pendingPreparedEvent == null) {
                    pendingPreparedEvent = new PlayerEvent();
                }
                this.pendingPreparedEvent.player = mp;
            }

            LogUtils.logi(null, StringHelper.getText(""));
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if (this.videoSizeListener != null) {
                this.videoSizeListener.onVideoSizeChanged(mp, width, height);
            }
            else {
                // This is the same reuse as for buffering: only the last width and height are
                // kept.
                if (this.pendingVideoSizeEvent == null) {
                    this.pendingVideoSizeEvent = new VideoSizeEvent();
                }

                this.pendingVideoSizeEvent.player = mp;
                this.pendingVideoSizeEvent.width = width;
                this.pendingVideoSizeEvent.height = height;
            }

            LogUtils.logi(null, StringHelper.getText("") + width + StringHelper.getText("") + height);
        }
    }
}
