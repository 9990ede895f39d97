package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.FeedNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TtFeedAdWorker extends ToutiaoBaseAdLoader {

    private TTFeedAd feedAd;


    public TtFeedAdWorker(Context context, AdSource sceneAdSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, sceneAdSource, positionConfigItem, adListener, adWorkerParams, requestId);
        renderControlEnabled = true;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    protected String getProviderKey() {
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 5);
    }

    @Override
    protected void loadAd() {
        createAdNative2().loadFeedAd(createAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.logi(AD_LOG_TAG, StringHelper.decode("") + sceneAdId
                        + StringHelper.decode("") + positionId
                        + StringHelper.decode("") + code + StringHelper.decode("") + message);

                loadNext();
                loadFailStat(code + StringHelper.decode("") + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                LogUtils.logi(AD_LOG_TAG, StringHelper.decode("") + sceneAdId
                        + StringHelper.decode("") + positionId);

                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }

                feedAd = list.get(0);
                nativeAdData = new FeedNativeAdData(feedAd, adListener, TtFeedAdWorker.this);
                fillExtraParams(list.get(0).getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        Field declaredField = feedAd.getClass().getSuperclass().getDeclaredField(StringHelper.decode(""));
        declaredField.setAccessible(true);
        Object o = declaredField.get(feedAd);
        Method infoMethod = o.getClass().getDeclaredMethod(StringHelper.decode(""));
        return (JSONObject) infoMethod.invoke(o);
    }
}
