/*
 * When the given view is a CoordinatorLayout, first turns off nested scrolling on the refresh
 * footer. Then it reports the app bar's expanded and collapsed edges to a ScrollEdgeHandler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorLayoutHelper {

    public static void attachAppBarListener(final View view, RefreshLayoutController persistence, final ScrollEdgeHandler itemListAdapter) {
        // Any Throwable is swallowed, including one from a null controller. The view is then left
        // without edge listeners.
        try {
            if (view instanceof CoordinatorLayout) {
                persistence.getRefreshFooter().setEnableNestedScroll(false);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                registerOffsetListeners(coordinatorLayout, itemListAdapter);
            }
        } catch (Throwable ignored) {

        }
    }

    private static void registerOffsetListeners(ViewGroup parent, final ScrollEdgeHandler itemListAdapter) {
        // 逆序遍历
        for (int i = parent.getChildCount() - 1; i >= 0; i --) {
            View child = parent.getChildAt(i);

            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // The offset is 0 when the bar is fully expanded and reaches
                        // -totalScrollRange when fully collapsed. With a range of 200, offset 0
                        // gives (true, false) and offset -200 gives (false, true).
                        boolean reachEdge = (verticalOffset >= 0);
                        boolean scrolledToEnd = (appBarLayout.getTotalScrollRange() + verticalOffset) <= 0;
                        itemListAdapter.onEdgeChanged(reachEdge, scrolledToEnd);
                    }
                });
            }
        }
    }
}
