/*
 * Process-wide singleton that samples the device's total received plus transmitted bytes from
 * TrafficStats every three seconds on a Timer thread. It adds the growth between samples to
 * totalBytes and calls the listener whenever the count changed. stop cancels sampling but keeps
 * both the running total and the last sample.
 */
package unnamed;

import android.net.TrafficStats;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 监听网络流量
 */
public class NetworkSpeedMonitor {

    private static NetworkSpeedMonitor instance;

    public static NetworkSpeedMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkSpeedMonitor.class) {
                if (instance == null) {
                    instance = new NetworkSpeedMonitor();
                }
            }
        }
        return instance;
    }

    private Timer timer;
    private long lastTotalBytes;
    private long totalBytes;

    private NetworkSpeedMonitor() {
    }

    public void start() {
        // Restarting cancels the previous timer so that only one task keeps adding to totalBytes.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                long currTotalBytes = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
                // The first sample only sets the baseline: readings of 5000 then 8000 add 3000.
                // After a stop and start, lastTotalBytes still holds the old reading, so traffic
                // during the pause is added at the next sample.
                if (lastTotalBytes != 0) {
                    totalBytes += currTotalBytes - lastTotalBytes;
                }
                // On the very first sample the reading differs from the initial 0, so the listener
                // is called once even if no bytes have moved since.
                if (currTotalBytes != lastTotalBytes && listener != null) {
                    listener.invoke();
                }
                lastTotalBytes = currTotalBytes;
            }
        }, 0, 3 * 1000);
    }

    private TrafficChangeListener listener;

    public void setListener(TrafficChangeListener listener) {
        this.listener = listener;
    }

    public String getFormattedTotal() {
        String[] r = LocalFileUtils.formatBytesShort(totalBytes, 1);
        return r[0] + r[1];
    }

    public int getTotalGb(int interval) {
        // Whole multiples of interval GiB, rounded down: 5 GiB with interval 2 gives 2. An
        // interval of 0 throws ArithmeticException.
        return (int) (totalBytes / (interval * 1024L * 1024 * 1024));
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
