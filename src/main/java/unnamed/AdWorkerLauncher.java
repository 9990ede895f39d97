/*
 * Turns an AdRequestConfig into a SceneAdRequest and hands it to an ad worker. Each method first
 * checks that exactly one of a position id or a ready-made request is given, and otherwise logs an
 * error and stops. showAd builds an AutoPlayAdWorker and starts it at once without returning it.
 * preloadAd returns an unstarted PreLoadAdWorker, and loadAd does the same but also passes
 * placement id and ad source name to it.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.obraren.app.StringHelper;
import com.obraren.business.ad.AutoPlayAdWorker;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.tool.utils.LogUtils;

public class AdWorkerLauncher implements AdLoaderCallback {

    @Override
    public void showAd(Activity activity, AdRequestConfig args) {
        String adPositionId = args.getAdPosition();
        // Neither source given is rejected here, so the request below can never be built from
        // nothing.
        if (TextUtils.isEmpty(adPositionId) && args.getRequest() == null) {
            LogUtils.logError(StringHelper.getText(""));
            return;
        }
        // Both given is rejected too, so the choice below never has to rank one over the other.
        if (!TextUtils.isEmpty(adPositionId) && args.getRequest() != null) {
            LogUtils.logError(StringHelper.getText(""));
            return;
        }

        SceneAdRequest request;
        // A position id of "123" with no request becomes new SceneAdRequest("123"); an empty id
        // with a request uses that request as it is.
        if (!TextUtils.isEmpty(adPositionId)) {
            request = new SceneAdRequest(adPositionId);
        } else {
            request = args.getRequest();
        }

        AutoPlayAdWorker adWorker = new AutoPlayAdWorker(activity,
                request,
                args.getWorkerParams(),
                args.getListener());
        // Only this method starts loading itself, and the caller gets no handle to the worker.
        adWorker.retryLoad();
    }

    @Override
    public PreLoadAdWorker preloadAd(Activity activity, AdRequestConfig args) {
        String adPositionId = args.getAdPosition();
        if (TextUtils.isEmpty(adPositionId) && args.getRequest() == null) {
            LogUtils.logError(StringHelper.getText(""));
            // Callers must handle a null return when the config is invalid.
            return null;
        }
        if (!TextUtils.isEmpty(adPositionId) && args.getRequest() != null) {
            LogUtils.logError(StringHelper.getText(""));
            return null;
        }

        SceneAdRequest request;
        if (!TextUtils.isEmpty(adPositionId)) {
            request = new SceneAdRequest(adPositionId);
        } else {
            request = args.getRequest();
        }
        // The worker is returned without being loaded, so the caller decides when to start it.
        PreLoadAdWorker adWorker = new PreLoadAdWorker(activity,
                request,
                args.getWorkerParams(),
                args.getListener());
        return adWorker;
    }

    @Override
    public PreLoadAdWorker loadAd(Activity activity, AdRequestConfig args) {
        String adPositionId = args.getAdPosition();
        if (TextUtils.isEmpty(adPositionId) && args.getRequest() == null) {
            LogUtils.logError(StringHelper.getText(""));
            // Null means the config was rejected, as in preloadAd.
            return null;
        }
        if (!TextUtils.isEmpty(adPositionId) && args.getRequest() != null) {
            LogUtils.logError(StringHelper.getText(""));
            return null;
        }

        SceneAdRequest request;
        if (!TextUtils.isEmpty(adPositionId)) {
            request = new SceneAdRequest(adPositionId);
        } else {
            request = args.getRequest();
        }
        PreLoadAdWorker adWorker = new PreLoadAdWorker(activity,
                request,
                args.getWorkerParams(),
                args.getListener());
        // This call is the only step that differs from preloadAd.
        adWorker.setPlacementInfo(args.getPlacementId(), args.getAdSourceName());
        return adWorker;
    }
}
