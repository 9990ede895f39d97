/*
 * Shows one short tip overlay, a message with an optional icon, in a window attached to the
 * current top activity, and removes it on dismiss. The instance is a lazily created singleton. The
 * tip view is held only through a WeakReference, and each show dismisses the previous tip first,
 * so this manager keeps at most one tip attached. The window sits 100dp below the top-start corner
 * and lets all touches pass through to the views beneath.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.obraren.app.StringHelper;
import com.obraren.tool.base.R;
import com.obraren.tool.utils.ThreadHelper;

import java.lang.ref.WeakReference;

/**
 * 视频播放过程中提示View
 */
public class VideoTipManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private volatile static VideoTipManager instance = null;
    /**
     * Converted from 100dp to pixels once, at class load, using the display density at that time.
     */
    private static final int yOffset = SizeUtils.dp2px(100);
    /**
     * Weak so that this manager does not, on its own, keep the inflated view alive; null until the
     * first show.
     */
    private WeakReference<View> tipView;

    private VideoTipManager() {
    }

    private void showView(boolean hasIcon, CharSequence message, String imageUrl, @DrawableRes int iconRes) {
        // A null or empty message shows nothing, and the current tip stays in place because this
        // return comes before dismiss.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // An image tip without a URL is dropped the same way.
        if (hasIcon && TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Removes the old tip first, so only one tip window from this manager is attached at a
        // time.
        dismiss();
        Activity activity = ActivityUtils.getTopActivity();
        // Inflated with a null parent, so the layout root's own params are not applied; the window
        // params set its size and position instead.
        tipView = new WeakReference<>(LayoutInflater.from(activity).inflate(R.layout.huyi_window_video_tip, null));
        TextView tv_message = tipView.get().findViewById(R.id.tv_message);
        tv_message.setText(message);
        ImageView iv_icon = tipView.get().findViewById(R.id.iv_icon);
        if (hasIcon) {
            Glide.with(activity)
                    .load(imageUrl)
                    .into(iv_icon);
        } else {
            // -1 is the value showTipWithImage passes to mean no drawable; in that case the icon
            // view keeps whatever the layout sets.
            if(iconRes != -1) {
                iv_icon.setImageResource(iconRes);
            }
        }
        tipView.get().setLayoutParams(createLayoutParams());
        try {
            WindowManager windowManager = getWindowManager();
            if (windowManager == null) {
                return;
            }
            // Exceptions from addView are printed and swallowed, so a failed show leaves tipView
            // pointing at a view with no parent, and dismiss then skips removing it.
            windowManager.addView(tipView.get(), createLayoutParams());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private WindowManager getWindowManager() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return null;
        }
        return (WindowManager) activity.getSystemService(StringHelper.getText(""));
    }

    public static VideoTipManager getInstance() {
        if (instance == null) {
            synchronized (VideoTipManager.class) {
                if (instance == null) {
                    instance = new VideoTipManager();
                }
            }
        }
        return instance;
    }

    /**
     * TYPE_APPLICATION windows need an activity's window token, which is why the window manager is
     * taken from the top activity.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        //图片格式
        layoutParams.format = PixelFormat.TRANSPARENT;
        //宽高
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.y = yOffset;
        // With TOP|START gravity, y counts down from the top edge and x stays 0, so the tip sits
        // at the left edge, yOffset pixels down.
        layoutParams.gravity = Gravity.TOP | Gravity.START;

        layoutParams.windowAnimations = 0;

        // 不获取焦点、不接收触摸，点击事件交给下层View
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        return layoutParams;
    }

    public void showTip(CharSequence message, @DrawableRes int iconRes) {
        showView(false, message, "", iconRes);
    }
    public void showTipWithImage(CharSequence message, String imageUrl) {
        showView(true, message, imageUrl, -1);
    }


    /**
     * Kept as a field so the same Runnable instance is always passed to removeCallbacks; a new
     * method reference on each call would not match by identity.
     */
    private final Runnable dismissTask = this::dismiss;

    public void dismiss() {
        if (tipView == null) {
            return;
        }
        WindowManager windowManager = getWindowManager();
        // getParent() is non-null only while the view is attached, so a view that is unattached or
        // already collected is never removed.
        if (tipView.get() != null && tipView.get().getParent() != null && windowManager != null) {
            try {
                windowManager.removeView(tipView.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After clearing, later dismiss calls find no view to remove, while tipView itself stays
        // non-null.
        tipView.clear();
        // Passes the stored dismissTask instance, so removal matches by identity.
        ThreadHelper.removeCallbacks(dismissTask);
    }
}
