/*
 * Keeps a running count of ad shows, the summed eCPM and an ARPU figure derived from that sum, and
 * persists all three as JSON in an MMKV store so the totals survive restarts. loadAd reads the
 * position data from an AdLoader and passes it to requestEcpmUpdate. requestEcpmUpdate asks
 * AdRevenueManager for the revenue asynchronously, and its callback runs recordEcpm. recordEcpm
 * updates the totals under a write lock and writes a fresh snapshot. The new ARPU is passed to the
 * CounterCallback only when a user service exists, the user info creation time lies within the
 * last day, and the value changed.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdCounter {
    private final static String logTag = com.obraren.app.StringHelper.getText("");
    private final static String storageKey = com.obraren.app.StringHelper.getText("");
    /**
     * The write lock covers the whole read-modify-write of the three counters plus the snapshot
     * write in recordEcpm, so totals and stored JSON stay consistent with each other.
     */
    private final ReadWriteLock lock;
    private final MMKV storage;
    private int showCount;
    /**
     * BigDecimal keeps the sums exact; the values are stored as strings in the snapshot and
     * rebuilt from those strings on load.
     */
    private BigDecimal accumulativeEcpm;
    private BigDecimal accumulativeArpu;

    public AdRevenueTracker() {
        lock = new ReentrantReadWriteLock();
        storage = com.obraren.sceneadsdk.base.utils.MmkvUtils.getMmkv(
                com.obraren.app.StringHelper.getText(""));
        showCount = 0;
        // Restores the counters from the stored RevenueSnapshot JSON; with no stored value the
        // show count stays 0.
        String snapshotJson = storage.decodeString(
                com.obraren.app.StringHelper.getText(""), null);
        if (!TextUtils.isEmpty(snapshotJson)) {
            RevenueSnapshot snapshot = JSON.parseObject(snapshotJson, RevenueSnapshot.class);
            if (snapshot != null) {
                showCount = snapshot.showCount;
                accumulativeEcpm = new BigDecimal(snapshot.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(snapshot.accumulativeArpu);
            }
        }
        // Falls back to zero when nothing was stored or the JSON parsed to null, so recordEcpm can
        // always call add on these fields.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    /**
     * 24 * 60 * 60 * 1000 is 86,400,000 ms, one day. When a user service exists and its creation
     * time is older than that, the method returns before requesting revenue, so nothing is
     * counted. With no user service the request still goes ahead.
     */
    private void requestEcpmUpdate(int positionType, String source, String positionId,
                                   double ecpm, CounterCallback callback) {
        IUserService userService =
                com.obraren.sceneadsdk.base.services.ServiceManager.getService(IUserService.class);
        if (userService != null) {
            long cTime = userService.getUserInfoCTime();
            if (System.currentTimeMillis() - cTime > 24 * 60 * 60 * 1000) {
                LogUtils.logd(logTag,
                        com.obraren.app.StringHelper.getText(""));
                return;
            }
        }
        // The revenue result goes to recordEcpm together with the captured userService and
        // callback.
        AdRevenueManager.getInstance().getEcpmAsync(
                positionType, source, positionId, ecpm,
                revenue -> recordEcpm(positionId, userService, callback, revenue)
        );
    }

    private void recordEcpm(String positionId, IUserService userService,
                            CounterCallback callback, BigDecimal revenue) {
        String s;
        lock.writeLock().lock();
        try {
            LogUtils.logd(logTag, com.obraren.app.StringHelper.getText("") + positionId);
            LogUtils.logd(logTag, com.obraren.app.StringHelper.getText("") + revenue);
            LogUtils.logd(logTag, com.obraren.app.StringHelper.getText("") + showCount);
            LogUtils.logd(logTag, com.obraren.app.StringHelper.getText("") + accumulativeEcpm.toString());
            LogUtils.logd(logTag, com.obraren.app.StringHelper.getText("") + accumulativeArpu.toString());
            showCount += 1;
            accumulativeEcpm = accumulativeEcpm.add(revenue);
            LogUtils.logd(logTag, com.obraren.app.StringHelper.getText("") + showCount);
            LogUtils.logd(logTag, com.obraren.app.StringHelper.getText("") + accumulativeEcpm.toString());
            // ARPU is the eCPM sum times 100 divided by 1000, rounded up to 3 decimals. For
            // example, a sum of 12.3456 gives 1234.56 / 1000 = 1.23456, and RoundingMode.UP turns
            // that into 1.235.
            BigDecimal newArpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100)).divide(
                    BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils.logd(logTag, com.obraren.app.StringHelper.getText("") + newArpu.toString());
            // The day check repeats here because the revenue arrives after the request. compareTo
            // ignores scale, so 1.20 and 1.2 count as unchanged and fire no callback.
            if (userService != null) {
                long cTime2 = userService.getUserInfoCTime();
                if (System.currentTimeMillis() - cTime2 > 24 * 60 * 60 * 1000) {
                    LogUtils.logd(logTag,
                            com.obraren.app.StringHelper.getText(""));
                } else {
                    if (newArpu.compareTo(accumulativeArpu) != 0) {
                        LogUtils.logd(logTag,
                                com.obraren.app.StringHelper.getText(""));
                        if (callback != null) {
                            callback.onResult(newArpu.toString());
                        }
                    }
                }
            }
            LogUtils.logd(logTag, com.obraren.app.StringHelper.getText(""));
            // The stored ARPU is updated whether or not the callback fired, so the next comparison
            // is against the latest value.
            accumulativeArpu = newArpu;
            s = RevenueSnapshot.serialize(showCount, accumulativeEcpm.toString(),
                    accumulativeArpu.toString());
            storage.encode(storageKey, s);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void increment(CounterCallback callback) {
    }

    @Override
    public void loadAd(AdLoader loader, CounterCallback callback) {
        requestEcpmUpdate(loader.getPositionType(), loader.getSource().getSourceType(),
                loader.getPositionId(), loader.getEcpm(), callback);
    }

    @Override
    public int getAdType() {
        return 10029;
    }

    /**
     * The JSONField names are the keys in the stored JSON. Changing them would leave data already
     * saved under the old keys unread.
     */
    private static class RevenueSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        public static String serialize(int showCount, String totalEcpm, String arpu) {
            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.showCount = showCount;
            snapshot.accumulativeEcpm = totalEcpm;
            snapshot.accumulativeArpu = arpu;
            return JSON.toJSONString(snapshot);
        }
    }
}
