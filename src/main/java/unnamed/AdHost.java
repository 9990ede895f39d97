package unnamed;

/**
 * What the show gate calls back: the delay before showing, and the show attempt.
 */
interface AdHost {

    long getDurationMillis();

    void tryShow();
}
