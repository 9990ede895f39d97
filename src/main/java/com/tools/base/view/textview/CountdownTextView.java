package com.tools.base.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时文本：每秒显示剩余秒数，结束时回调
 */
public class CountdownTextView extends AppCompatTextView {

    private static final int DEFAULT_SECONDS = 3;

    private CountdownListener listener;
    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining > 0) {
                setText(String.valueOf(remaining));
                postDelayed(this, 1000L);
            } else if (listener != null) {
                listener.onFinish();
            }
        }
    };

    public interface CountdownListener {
        void onFinish();
    }

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerCountListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void startCountdown() {
        removeCallbacks(tick);
        remaining = DEFAULT_SECONDS;
        setText(String.valueOf(remaining));
        postDelayed(tick, 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
