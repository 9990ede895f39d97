/*
 * Loads and shows one draw-style feed video ad through the Toutiao ad SDK (TTAdSdk). loadAd builds
 * a request from createAdNative2 and createAdSlot. On success the first ad is kept in drawFeedAd,
 * wrapped in DrawFeedNativeAdData, and the listener is told it loaded. On an error or an empty
 * result the loader moves to the next source and records the failure. doShow and
 * getAdvertisersInformation read drawFeedAd, so they depend on a finished load, and destroy
 * releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.DrawFeedNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.VideoDrawStyle;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DrawFeedAdLoader extends ToutiaoBaseAdLoader {

    /**
     * Set only inside the load callback and null until then, so doShow and
     * getAdvertisersInformation assume a load has already succeeded.
     */
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String versionInfo) {
        super(context, adSource, positionConfigItem, listener, params, versionInfo);
    }

    @Override
    public void destroy() {
        // The SDK ad is released only if one was loaded, while the base cleanup runs in every
        // case.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
    }

    @Override
    protected void doShow(Activity activity) {
        // A null activity skips only the download-app binding, and the ad is still rendered.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }

        renderNativeView();
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        // The base wrapping runs first, and a result that is already a VideoDrawStyle is returned
        // as is, so it is never wrapped twice.
        render = super.wrapperRender(render);
        if (render instanceof VideoDrawStyle) {
            return render;
        }

        // Without params or a banner container there is no view to host the video style, so the
        // base render is kept.
        ViewGroup bannerContainer = params == null ? null : params.getBannerContainer();
        if (bannerContainer == null) {
            return render;
        }

        VideoDrawStyle videoDrawStyle = new VideoDrawStyle(application, bannerContainer);
        if (params.getDrawVideoBtnColors() != null) {
            videoDrawStyle.setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }
        // A text colour of zero means none was set, so the style keeps its default, and button
        // colours are applied only when the array is non-null.
        if (params.getDrawVideoBtnTextColor() != 0) {
            videoDrawStyle.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }

        return videoDrawStyle;
    }

    @Override
    protected String getProviderKey() {
        // Builds the bidding token from a fresh slot made by the same createAdSlot used in loadAd,
        // passing the arguments true and 9 unchanged.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 9);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Uses reflection to read a private field declared two superclasses above the ad's runtime
        // class, then calls a no-argument declared method on that field's value and casts the
        // result to JSONObject. A missing member, an access error or a wrong type is thrown to the
        // caller as a Throwable.
        Field apField = drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringHelper.getText(""));
        apField.setAccessible(true);
        Object apObj = apField.get(drawFeedAd);

        Method extraMethod = apObj.getClass().getDeclaredMethod(StringHelper.getText(""));
        return (JSONObject) extraMethod.invoke(apObj);
    }

    @Override
    protected void loadAd() {
        // 新建广告请求
        TTAdNative adNative = createAdNative2();
        AdSlot adSlot = createAdSlot();

        adNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // Starts the next source first, then joins the numeric code and the message into
                // one failure string for the stats.
                loadNext();
                loadFailStat(code + StringHelper.getText("") + message);
                LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // A null or empty list counts as a failure, handled like onError but with no SDK
                // code.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(StringHelper.getText(""));
                    return;
                }

                // Keeps only the first ad, even when the SDK returns several.
                drawFeedAd = list.get(0);
                Map<String, Object> midObj = drawFeedAd.getMediaExtraInfo();
                // The ad's media extra info goes to fillExtraParams before the data object is
                // built and the listener is notified.
                fillExtraParams(midObj);
                drawFeedAd.setCanInterruptVideoPlay(true);
                nativeAdData = new DrawFeedNativeAdData(drawFeedAd, adListener, DrawFeedAdLoader.this);
                // The listener may be null, and nativeAdData is stored either way.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
