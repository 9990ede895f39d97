/*
 * Declares a chainable controller for a pull-to-refresh layout. Its setters and finish calls
 * return the controller itself, so calls can be chained. Header, footer and load-more calls take a
 * NoMoreDataSetter. createAnimator, getRefreshFooter and getLayout instead return objects for
 * direct use, and the last two are declared never to return null.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 刷新布局控制接口
 */
public interface RefreshLayoutController {

    RefreshLayoutController setEnableRefresh(boolean enabled);

    RefreshLayoutController setState(@NonNull RefreshState state);

    RefreshLayoutController setRefreshHeader(@NonNull NoMoreDataSetter header);

    RefreshLayoutController setRefreshFooter(@NonNull NoMoreDataSetter header, boolean enabled);

    RefreshLayoutController setHeaderHeight(int height);

    RefreshLayoutController finishRefreshWithDelay(@NonNull NoMoreDataSetter header, int delay);

    RefreshLayoutController setLoadMoreFor(@NonNull NoMoreDataSetter header, boolean enabled);

    RefreshLayoutController finishLoadMore(int delay, boolean success);

    ValueAnimator createAnimator(int offset2);

    RefreshLayoutController resetNoMoreData();

    @NonNull
    RefreshLayout getRefreshFooter();

    @NonNull
    ContentLayout getLayout();
}
