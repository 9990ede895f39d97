/*
 * Supplies the bundled load-more layout to VisibilityToggleItem. Its fail, end and loading view
 * ids serve as rows A, B and C.
 */
package unnamed;

import com.chad.library.R;

/**
 * 快速加载更多界面
 */
public final class QuickLoadMoreView extends VisibilityToggleItem {

    @Override
    protected int getIdRowB() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    protected int getIdRowA() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getIdRowC() {
        return R.id.load_more_loading_view;
    }
}
