/*
 * Keeps one shared instance holding a fixed list of six AdCounter objects and fans each event out
 * to all of them. reportAll posts one increment task per counter and onLoaderReady posts one
 * loadAd task per counter, both through TaskExecutor. Every callback result is forwarded to
 * DeviceActivateReporter with that counter's ad type.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderDispatcher implements AdEventObserver {

    private final List<AdCounter> loaders = new ArrayList<>();

    /**
     * The list order sets the order in which tasks are posted. The first entry is the shared
     * AdRevenueManager instance, and the rest belong to this dispatcher alone.
     */
    private AdLoaderDispatcher() {
        loaders.add(AdRevenueManager.getInstance());
        loaders.add(new AdRevenueTracker());
        loaders.add(new RewardVideoShowCounter());
        loaders.add(new InterstitialShowCounter());
        loaders.add(new FeedAdShowCounter());
        loaders.add(new PersistentAdCounter());
    }

    public static AdLoaderDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void loadTracking(final AdCounter counter, AdLoader adLoader){
        counter.loadAd(adLoader,new AdCounter.CounterCallback() {
            @Override
            public void onResult(String adid) {
                com.obraren.sceneadsdk.deviceActivate.DeviceActivateReporter.getInstance().report(counter.getAdType(),adid);
            }
        });
    }
    private void startTracking(final AdCounter counter){
        counter.increment(new AdCounter.CounterCallback() {
            @Override
            public void onResult(String adid) {
                com.obraren.sceneadsdk.deviceActivate.DeviceActivateReporter.getInstance().report(counter.getAdType(),adid);
            }
        });
    }

    @Override
    public void reportAll() {
        for (final AdCounter counter : loaders) {
            TaskExecutor.post(()-> startTracking(counter));
        }
    }

    @Override
    public void onLoaderReady(AdLoader adLoader) {
        // A null loader posts no tasks at all.
        if(adLoader == null){
            return;
        }
        for (final AdCounter counter : loaders) {
            TaskExecutor.post(()-> loadTracking(counter,adLoader));
        }
    }

    /**
     * The holder class is only initialized on the first getInstance call, and JVM class
     * initialization builds INSTANCE exactly once even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final AdLoaderDispatcher INSTANCE = new AdLoaderDispatcher();
    }
}
