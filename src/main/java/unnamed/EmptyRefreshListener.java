/*
 * Does nothing on purpose: each PagerEventListener callback it overrides has an empty body, so an
 * instance can be passed wherever a listener is required and the events it receives are dropped. A
 * subclass can override just the callbacks it needs and inherit no-ops for the rest.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class EmptyRefreshListener implements PagerEventListener {
    @Override
    public void onPreScroll(NoMoreDataCallback outScroller, int leftSplashCount, int rightSplashCount) {

    }

    /**
     * Receives refresh-layout state transitions. It is separate from the ItemHolder overload of
     * onStateChanged further down, which takes a page item and a selection flag.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onScrolled(ItemHolder homePageInfo, boolean shadeTransparent, float outOveScrollState, int leftSplashCount, int rightSplashCount, int extraView) {

    }

    @Override
    public void onPostScroll(NoMoreDataCallback outScroller, int leftSplashCount, int rightSplashCount) {

    }

    @Override
    public void onStateChanged(ItemHolder homePageInfo, boolean isPageSelected) {

    }

    @Override
    public void onResult(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onStepOffset(NoMoreDataCallback outScroller, boolean shadeTransparent, float outOveScrollState, int leftSplashCount, int rightSplashCount, int extraView) {

    }

    @Override
    public void onClick(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onTouchMove(ItemHolder homePageInfo, int leftSplashCount, int rightSplashCount) {

    }

    @Override
    public void onSettled(NoMoreDataCallback outScroller, boolean isPageSelected) {

    }

    @Override
    public void onFlingEnd(ItemHolder homePageInfo, int leftSplashCount, int rightSplashCount) {

    }
}
