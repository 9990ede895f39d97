package unnamed;

import androidx.annotation.NonNull;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.analysis.behavior.AdShowReporter;
import com.obraren.sceneadsdk.adcore.ad.data.AdInfo;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

/**
 * 激励视频与全屏视频在播放完成时上报ecpm
 */
public class AdEventReporter implements AdActionListener {

    @Override
    public boolean handleAction(AdAction action, @NonNull AdWorker worker) {
        AdInfo adInfo = worker.getAdInfo();
        if (AdAction.ON_REWARD_FINISH == action && (AdSourceType.REWARD_VIDEO == adInfo.getAdSourceType()
                || AdSourceType.FULL_VIDEO == adInfo.getAdSourceType())) {
            AdShowReporter.getInstance().reportEcpm(adInfo.getEcpm(), worker.getPosition());
            return true;
        }
        return false;
    }
}
