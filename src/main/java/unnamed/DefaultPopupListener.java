/*
 * Implements five PopupCallback methods with do-nothing defaults, so a subclass for one
 * BasePopupWindow type overrides only the hooks it needs. Both intercept checks return false,
 * onPopupLayout does nothing, getOffset returns null and getAnimationOffset returns 0 whatever
 * base offset it receives.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

import razerdp.basepopup.BasePopupWindow;

public abstract class DefaultPopupListener<P extends BasePopupWindow> implements PopupCallback<P> {
    @Override
    public boolean onInterceptDismiss(P basePopupWindow, PopupWindow popupWindow, View anchorView, int x, int y, int showContentAlign) {
        return false;
    }

    @Override
    public boolean isInterceptTouch(P basePopupWindow, View contentView, int x, int y) {
        return false;
    }

    @Override
    public void onPopupLayout(P basePopupWindow, View anchorView, Point pos, int width, int height) {

    }

    @Override
    public Point getOffset(P basePopupWindow, View anchorView, int width, int height) {
        return null;
    }

    @Override
    public int getAnimationOffset(int baseAnimationOffset, boolean showAnimate, int showContentAlign) {
        return 0;
    }
}
