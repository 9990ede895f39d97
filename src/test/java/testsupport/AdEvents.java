package testsupport;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An ad listener that records what it hears: loaded, failed, show, click, close, reward.
 */
public class AdEvents extends SimpleAdListener {

    public final List<String> events = new CopyOnWriteArrayList<>();

    @Override
    public void onAdLoaded() {
        events.add("loaded");
    }

    @Override
    public void onAdFailed(String msg) {
        events.add("failed");
    }

    @Override
    public void onAdShowed() {
        events.add("show");
    }

    @Override
    public void onAdClicked() {
        events.add("click");
    }

    @Override
    public void onAdClosed() {
        events.add("close");
    }

    @Override
    public void onRewardFinish() {
        events.add("reward");
    }
}
