package unnamed;

/**
 * Told when an AppBarLayout above the list reaches its top edge or is scrolled to its end.
 */
public interface ScrollEdgeHandler {
    void onEdgeChanged(boolean reachEdge, boolean scrolledToEnd);
}
