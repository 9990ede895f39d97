package unnamed;

import androidx.annotation.NonNull;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.analysis.behavior.AdShowReporter;
import com.obraren.sceneadsdk.adcore.ad.data.AdInfo;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

/**
 * 开屏广告加载后即展示，在加载完成时上报ecpm
 */
public class SplashEcpmReporter implements AdActionListener {

    @Override
    public boolean handleAction(AdAction action, @NonNull AdWorker worker) {
        AdInfo adInfo = worker.getAdInfo();
        if (AdAction.ON_AD_LOADED == action && AdSourceType.SPLASH == adInfo.getAdSourceType()) {
            AdShowReporter.getInstance().reportEcpm(adInfo.getEcpm(), worker.getPosition());
            return true;
        }
        return false;
    }
}
