/*
 * Static helpers that hide, show or toggle the soft keyboard through InputMethodManager, and
 * detect keyboard visibility from layout changes. The visibility helper keeps its last height
 * difference and last reported state inside its own layout listener, so it reports only changes in
 * visibility. showKeyboardDelayed posts a later call to showKeyboard on the view's message queue.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Context context, Window window) {
        // The manager is fetched only on API 23 and later; on older versions imm stays null and
        // the method does nothing.
        InputMethodManager imm = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // peekDecorView returns null when the window has no decor yet, which also skips the hide.
        View view = window.peekDecorView();
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setKeyboardVisibilityListener(View view, KeyboardListener listener) {
        if (view == null || listener == null) {
            return;
        }

        // The fields below belong to this one listener instance, so each registered view tracks
        // its own keyboard state.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so the first layout pass is normally processed rather than skipped.
            int lastDiff = -1;
            Rect visibleFrame = new Rect();
            boolean keyboardShown = false;

            @Override
            public void onGlobalLayout() {
                // Reset before the window fills in its visible frame on each layout pass.
                visibleFrame.setEmpty();
                view.getWindowVisibleDisplayFrame(visibleFrame);

                // 获取可见区域的高度
                int visibleHeight = visibleFrame.height();
                // 获取视图的高度
                int screenHeight = view.getHeight();
                // 计算差值
                int heightDiff = screenHeight - visibleHeight;

                // 差值未变化则不处理
                if (lastDiff == heightDiff) {
                    return;
                }
                lastDiff = heightDiff;

                // 可见高度不足视图高度的75%则认为键盘被显示
                boolean isKeyboardShown = (visibleHeight * 1.0f / screenHeight * 1.0f) < 0.75f;

                // 更新键盘显示状态
                if (isKeyboardShown != keyboardShown) {
                    // Example: a 2000 px view with 1200 px visible gives 0.6, below 0.75, so the
                    // callback gets height 800 and true. If the view height is 0 the float
                    // division yields NaN or Infinity, neither below 0.75, so the keyboard counts
                    // as hidden.
                    listener.onKeyboardVisibilityChanged(heightDiff, isKeyboardShown);
                    // Updated only after the callback returns; lastDiff is already saved, so if
                    // the callback throws, the same difference is skipped on later passes.
                    keyboardShown = isKeyboardShown;
                }
            }
        });
    }

    /**
     * Called only when visibility flips, with the height difference in pixels and the new
     * visibility.
     */
    public interface KeyboardListener {
        void onKeyboardVisibilityChanged(int keyboardHeight, boolean isVisible);
    }

    public static void toggleKeyboard(Context context) {
        // Uses the given context directly rather than the application context, and the cast result
        // is used without a null check.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it otherwise; the second
        // argument is the flag used when hiding.
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // The root view's window token identifies the activity's window, so the keyboard is hidden
        // whichever view in it has focus.
        View view = activity.getWindow().getDecorView().getRootView();
        try {
            InputMethodManager service = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (service != null) {
                service.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void showKeyboardDelayed(final View view, long delayMillis) {
        if (view == null) {
            return;
        }

        // The delay gives the view time to attach and take focus before showSoftInput runs.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(view);
            }
        }, delayMillis);
    }

    /**
     * Like the activity version but uses this view's token with no flags; a null view throws
     * inside the try and is only logged.
     */
    public static void hideViewKeyboard(View view) {
        try {
            InputMethodManager service = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (service != null) {
                service.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void showKeyboard(View view) {
        InputMethodManager service = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (service != null) {
            // SHOW_IMPLICIT marks the request as not explicitly made by the user. This method has
            // no try block, so a null view throws to the caller.
            service.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
