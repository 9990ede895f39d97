/*
 * Loads a short-video content page through the KsAdSDK once initialization is done, and wraps it
 * in a proxy. It attaches a page listener and a video listener to that proxy. Entering a page
 * whose item has material type 2 or 3 records load, show and click statistics in that order; a
 * video start goes to an empty handler. The wired proxy is then handed to the caller, but only
 * when the ad listener is a proxy wrapping a KuaiShouShortVideoListener. doShow does nothing, and
 * destroy clears the proxy's listeners and releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.obraren.sceneadsdk.ad.data.result.KsContentPageProxy;
import com.obraren.sceneadsdk.ad.data.result.SimplePageListener;
import com.obraren.sceneadsdk.ad.data.result.SimpleVideoListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.KuaiShouShortVideoListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListenerProxy;

import java.util.Map;

/**
 * description ://快手视频流加载器
 */
public class KuaishouContentPageLoader extends AbstractAdSource {

    private KsContentPageProxy contentPageProxy;

    public KuaishouContentPageLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem currentItem, IAdListener adListener, AdWorkerParams workerParams, String extraParam) {
        super(context, adSource, currentItem, adListener, workerParams, extraParam);
    }

    @Override
    protected Map<String, Object> getExtraStatistics() {
        // Returns the superclass map unchanged; this loader adds no statistics of its own.
        Map<String, Object> map = super.getExtraStatistics();
        return map;
    }

    @Override
    protected void loadAfterInit() {
        // The page is requested with the scene from buildKsScene; the proxy stored here is the
        // object later cleaned up by destroy.
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(buildKsScene());
        contentPageProxy = new KsContentPageProxy(contentPage);



        contentPageProxy.addPageListener(new SimplePageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                trackContentItem(contentItem);
            }
        });
        contentPageProxy.addVideoListener(new SimpleVideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                onVideoStart(contentItem);
            }
        });

        // Delivery happens only after both listeners are attached, so the receiver always gets a
        // proxy that already tracks page entries.
        KuaiShouShortVideoListener kuaiShouListener = getKuaiShouListener();
        if(kuaiShouListener != null){
            kuaiShouListener.onContentLoaded(contentPageProxy);
        }
    }

    private void onVideoStart(KsContentPage.ContentItem contentItem) {


    }


    private void trackContentItem(KsContentPage.ContentItem contentItem){
        // Only material types 2 and 3 trigger statistics; any other value leaves this method
        // without effect.
        switch (contentItem.materialType){
            case 2:
            case 3:
                doAdLoadStatistics();
                doAdShowStatistics(mSceneAdRequest);
                doAdClickStatistics(mSceneAdRequest);
                break;
        }
    }

    private KuaiShouShortVideoListener getKuaiShouListener(){
        // Yields null unless adListener is an IAdListenerProxy whose source listener is a
        // KuaiShouShortVideoListener; in that case the content page is simply not handed out.
        if(adListener == null || !(adListener instanceof IAdListenerProxy)){
            return null;
        }
        IAdListener sourceListener = ((IAdListenerProxy) adListener).getSourceListener();
        if(sourceListener == null || !(sourceListener instanceof KuaiShouShortVideoListener)){
            return null;
        }

        return (KuaiShouShortVideoListener) sourceListener;
    }

    @Override
    protected void doShow(Activity activity) {
        //空方法
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the listeners and nulling the field means a second destroy call skips this
        // block.
        if(contentPageProxy != null){
            contentPageProxy.clearListeners();
            contentPageProxy = null;
        }
    }
}
