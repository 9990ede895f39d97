/*
 * Detects a rapid run of taps by keeping the uptimes of the last five taps in a sliding array and
 * notifying a listener when the oldest is at most a second old.
 */
package unnamed;

import android.os.SystemClock;

public class ClickBurstDetector
{
private static final int MAX_EVENTS = 5;
private static final long WINDOW_MS = 1000L;
private static ClickBurstDetector instance;
private final BurstListener listener;
private long[] timestamps = new long[MAX_EVENTS];
public ClickBurstDetector(BurstListener l) { this.listener = l; }
public static ClickBurstDetector getInstance(BurstListener l)
{
if (instance == null)
instance = new ClickBurstDetector(l);
return instance;
}
// Fires the listener once MAX_EVENTS taps land within WINDOW_MS, then starts counting again.
public void recordTap()
{
System.arraycopy(timestamps, 1, timestamps, 0, timestamps.length - 1);
timestamps[timestamps.length - 1] = SystemClock.uptimeMillis();
// Taps at uptime 10000, 10200, 10400, 10600 and 10800 give 10000 >= 9800, so it fires; clearing to
// zeros makes the next burst need five new taps.
if (timestamps[0] >= SystemClock.uptimeMillis() - WINDOW_MS)
{
timestamps = new long[MAX_EVENTS];
if (listener != null) listener.onBurstDetected();
}
}
public interface BurstListener { void onBurstDetected(); }
}
