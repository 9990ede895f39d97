package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OrientationTrackerTest {

    /** Gravity seeds the orientation; a 1 rad/s turn about z for 10 ms then rotates it by -0.01 rad (column-major matrix). */
    @Test
    public void gravitySeedsAndRateTurnsTheOrientation() {
        OrientationTracker tracker = new OrientationTracker();
        Vector3 gravity = new Vector3();
        gravity.set(0.0, 0.0, 9.81);
        tracker.correct(gravity, 1L);
        assertTrue(tracker.isInitialized());

        Vector3 rate = new Vector3();
        rate.set(0.0, 0.0, 1.0);
        tracker.update(rate, 1_000_000_000L);
        tracker.update(rate, 1_010_000_000L);

        double[] m = tracker.getMatrix(0.0);
        assertEquals(Math.cos(0.01), m[0], 1e-6);
        assertEquals(Math.sin(0.01), m[4], 1e-6);
        assertEquals(-Math.sin(0.01), m[1], 1e-6);
        assertEquals(1.0, m[10], 1e-9);
        assertEquals(1.0, m[15], 0.0);

        // the same gravity again pulls the yaw-free estimate no further: z stays up
        tracker.correct(gravity, 1_020_000_000L);
        m = tracker.getMatrix(0.0);
        assertEquals(1.0, m[10], 1e-6);
    }

    /** A second sample 100 ms after the first is integrated as a 10 ms step, since no average exists yet. */
    @Test
    public void anEarlyLongGapTurnsByTheDefaultStep() {
        OrientationTracker tracker = new OrientationTracker();
        Vector3 rate = new Vector3();
        rate.set(0.0, 0.0, 1.0);
        tracker.update(rate, 1_000_000_000L);
        tracker.update(rate, 1_100_000_000L);

        assertEquals(Math.sin(0.01), tracker.getMatrix(0.0)[4], 1e-6);
    }
}
