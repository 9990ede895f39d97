/*
 * Action filter that reports an ad's eCPM to AdShowReporter, together with the worker's position,
 * when the ad is shown. Sources of type reward video, full-screen video and splash are skipped.
 * handleAction returns true only when it has made a report.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.obraren.analysis.behavior.AdAction;
import com.obraren.analysis.behavior.AdShowReporter;
import com.obraren.sceneadsdk.adcore.ad.data.AdInfo;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

/**
 * 上报ecpm
 */
public class EcpmReportFilter implements AdActionListener {


    @Override
    public boolean handleAction(AdAction action, @NonNull AdWorker worker) {
        // The result is dereferenced for its source type on every call, so the worker must already
        // carry an AdInfo.
        AdInfo adInfo = worker.getAdInfo();

        //判断广告位是否上报
        boolean position = AdAction.ON_AD_SHOW == action && AdSourceType.REWARD_VIDEO != adInfo.getAdSourceType()
                && AdSourceType.FULL_VIDEO != adInfo.getAdSourceType() && AdSourceType.SPLASH != adInfo.getAdSourceType();
        //展示广告时上报ecpm
        if (AdAction.ON_AD_SHOW == action && position) {

            double ecpm = adInfo.getEcpm();
            AdShowReporter.getInstance().reportEcpm(ecpm, worker.getPosition());
            return true;
        }
        return false;
    }
}
