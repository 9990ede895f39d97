package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

import razerdp.basepopup.BasePopupWindow;

/**
 * Hooks a popup asks its owner about while it is shown, laid out and dismissed.
 */
public interface PopupCallback<P extends BasePopupWindow> {

    boolean onInterceptDismiss(P basePopupWindow, PopupWindow popupWindow, View anchorView, int x, int y, int showContentAlign);

    boolean isInterceptTouch(P basePopupWindow, View contentView, int x, int y);

    void onPopupLayout(P basePopupWindow, View anchorView, Point pos, int width, int height);

    Point getOffset(P basePopupWindow, View anchorView, int width, int height);

    int getAnimationOffset(int baseAnimationOffset, boolean showAnimate, int showContentAlign);
}
