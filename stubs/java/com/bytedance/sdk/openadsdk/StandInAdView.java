// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk: the placeholder ad view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One plain placeholder ad: a solid block with the word "Ad" and one corner button.
 * Reports its first attachment to a window as the ad being shown.
 */
class StandInAdView extends FrameLayout {

    private final TextView button;
    private Runnable onShown;
    private boolean shown;

    StandInAdView(Context context, String buttonText) {
        super(context);
        setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextSize(32);
        label.setTextColor(Color.BLACK);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        button = new TextView(context);
        button.setText(buttonText);
        button.setTextSize(16);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.DKGRAY);
        button.setPadding(16, 8, 16, 8);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    TextView getButton() {
        return button;
    }

    void setOnShown(Runnable onShown) {
        this.onShown = onShown;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown && onShown != null) {
            shown = true;
            onShown.run();
        }
    }
}
