/*
 * AdCounter for ad type 10030 that keeps a count in an MMKV store. The count is loaded in the
 * constructor and written back after each increment. increment first checks the user service: if
 * the user info is more than one day old, it returns without counting or calling back. Otherwise
 * it raises the count under a write lock, reports it as a string and saves it.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistentAdCounter implements AdCounter {

    private static final String TAG = StringHelper.decrypt("");

    private static final String DATA_KEY = StringHelper.decrypt("");

    private static final String COUNT_KEY = StringHelper.decrypt("");

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV storage = MmkvUtils.getMmkv(StringHelper.decrypt(""));

    private int count;

    public PersistentAdCounter() {
        this.count = storage.getInt(StringHelper.decrypt(""), 0);
    }

    @Override
    public int getAdType() {
        return 10030;
    }

    @Override
    public void loadAd(AdLoader adLoader, CounterCallback callback) {

    }

    @Override
    public void increment(CounterCallback callback) {

        // When no user service is registered, the age check is skipped and counting goes ahead.
        IUserService userService = ServiceManager.getService(IUserService.class);
        if (userService != null) {
            long userInfoCTime = userService.getUserInfoCTime();
            // skip when the user info is older than one day
            if (System.currentTimeMillis() - userInfoCTime > 86400000L) {
                LogUtils.logd(TAG, StringHelper.decrypt(""));
                return;
            }
        }

        // The write lock spans the increment, the callback and the save, so concurrent increments
        // each see and store a distinct value; the callback runs while the lock is held.
        lock.writeLock().lock();
        try {
            count++;
            LogUtils.logd(TAG, StringHelper.decrypt("") + count);
            // callback must not be null; after the count goes from 4 to 5 it receives "5", and
            // this happens before the value is saved.
            callback.onResult(String.valueOf(count));
            this.storage.encode(COUNT_KEY, count);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
