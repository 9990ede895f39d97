/*
 * Combines CombinedListener and RefreshStateListener with callbacks for touch moves, fling end,
 * settling, state changes and scrolling between two positions. Each callback receives either an
 * ItemHolder or a NoMoreDataCallback, along with flags, positions, fractions or pixel offsets.
 */
package unnamed;

public interface PagerEventListener extends CombinedListener, RefreshStateListener{

    void onTouchMove(ItemHolder callback, int moveX, int moveY);

    void onFlingEnd(ItemHolder holder, int moveX, int moveY);

    void onSettled(NoMoreDataCallback receiver, boolean isPre);

    void onStepOffset(NoMoreDataCallback receiver, boolean isManual, float fraction, int fromPosition, int toPosition, int offsetPixels);

    void onStateChanged(ItemHolder receiver, boolean isPre);

    void onPostScroll(NoMoreDataCallback receiver, int fromPosition, int toPosition);

    void onPreScroll(NoMoreDataCallback receiver, int fromPosition, int toPosition);

    void onScrolled(ItemHolder holder, boolean isManual, float fraction, int fromPosition, int toPosition, int offsetPixels);
}
