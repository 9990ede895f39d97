package unnamed;

/**
 * Gate between a recorded trigger and the delayed show.
 */
interface ShowGate {

    boolean isEnabled();

    void recordHide();

    void reset();
}
