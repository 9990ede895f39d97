package unnamed;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 缓存中的一个加载器：缓存时刻与价格。价格高的在前，同价时先缓存的在前；
 * 同一个加载器的两次包装相等（移除时用新的包装去找）
 */
public class CachedLoader implements Comparable<CachedLoader> {

    /**
     * 缓存的有效时长
     */
    public static final long EXPIRE_MILLIS = 30 * 60 * 1000L;

    private static final Map<AdLoader, Long> ORDER = new WeakHashMap<>();
    private static long nextOrder;

    public final AdLoader loader;
    private final double ecpm;
    private final long order;
    private final long cachedAt;

    private CachedLoader(AdLoader loader) {
        this.loader = loader;
        this.ecpm = loader.getEcpm();
        this.cachedAt = SystemClock.elapsedRealtime();
        synchronized (ORDER) {
            Long known = ORDER.get(loader);
            if (known == null) {
                known = nextOrder++;
                ORDER.put(loader, known);
            }
            this.order = known;
        }
    }

    public static CachedLoader wrap(AdLoader loader) {
        return new CachedLoader(loader);
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - cachedAt >= EXPIRE_MILLIS;
    }

    @Override
    public int compareTo(@NonNull CachedLoader other) {
        if (loader == other.loader) {
            return 0;
        }
        int byEcpm = Double.compare(other.ecpm, ecpm);
        return byEcpm != 0 ? byEcpm : Long.compare(order, other.order);
    }

    @NonNull
    @Override
    public String toString() {
        return loader.getSource().getSourceType() + ":" + loader.getPositionId() + "(" + ecpm + ")";
    }
}
