/*
 * Callback for page events: scroll state changes, scroll offsets, page selection, and reset,
 * hidden and shown notices.
 */
package unnamed;

public interface PageScrollListener {

    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageReset();

    void onPageHidden();

    void onPageShown();

}
