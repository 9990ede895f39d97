/*
 * Base for ad loaders built on TTAdSdk. After initialisation it either loads directly through the
 * subclass's loadAd, or, under server bidding, first asks ConfigApi for a bid. With a usable bid
 * it passes bid, price and impression URLs to setServerBidResult; any failure falls back to
 * loadNext. Network callbacks are moved to the main thread and ignored once isTimeOut is set.
 * createAdSlot builds the request from screen or container size plus the stored bid, and
 * reportBidUrls sends each stored URL once with results only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.net.RequestListener;
import com.obraren.sceneadsdk.base.net.StringNetRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class ToutiaoBaseAdLoader extends AdLoader {
    /**
     * Bid token from the server-bidding reply; createAdSlot attaches it only when non-empty.
     */
    protected String bid;
    /**
     * Left for subclasses to set; when true, createAdSlot calls supportRenderControl.
     */
    protected boolean renderControlEnabled;

    protected ToutiaoBaseAdLoader(Context context,
                                  AdSource source,
                                  PositionConfigBean.PositionConfigItem configItem,
                                  IAdListener adListener,
                                  AdWorkerParams params,
                                  String sceneAdId) {
        super(context, source, configItem, adListener, params, sceneAdId);
    }

    private void onPreloadError(VolleyError error) {
        LogUtils.logd(
            StringHelper.getText("")
                + sceneAdId,
            StringHelper.getText("")
        );
    }

    private void onPreloadSuccess(String url) {
        LogUtils.logd(
            StringHelper.getText("")
                + sceneAdId,
            StringHelper.getText("")
        );
    }

    @Override
    protected void loadAfterInit() {
        boolean useServerBidding = isServerBidding();
        if (useServerBidding) {
            // Fetch the server-side bid first, then continue loading with it
            ConfigApi.getInstance().requestConfig(
                getProviderKey(),
                sceneAdId,
                positionId,
                new RequestListener<AdResponseData>() {

                    // Runs on the main thread. bid is assigned before any check, so a failed reply
                    // still leaves its bid for later slots.
                    private void handleAdResponse(AdResponseData response) {
                        if (isTimeOut) {
                            return;
                        }

                        bid = response.bid;

                        // Double.parseDouble throws on a null or non-numeric price such as "abc",
                        // and the empty catch routes that case to the failure below. A price of
                        // "2.5" gives 2.5 and ends with setServerBidResult. An empty bid also
                        // falls through to failure.
                        try {
                            if (!TextUtils.isEmpty(bid)) {
                                Double price = Double.parseDouble(response.price);
                                List<String> impUrls = response.impressionUrls;
                                ToutiaoBaseAdLoader.this.setServerBidResult(bid, price, JSON.toJSONString(impUrls), null);
                                return;
                            }
                        } catch (Exception e) {
                        }

                        String errorCode = response.errorCode;
                        String errorMsg = response.errorMsg;
                        // An empty error message is replaced with fallback text.
                        postFailure(
                            errorCode,
                            TextUtils.isEmpty(errorMsg) ? StringHelper.getText("") : errorMsg
                        );
                    }

                    private void postFailure(String code, String msg) {
                        // Always posts, so handleFailure runs later and must recheck isTimeOut
                        // itself.
                        MainThreadRunner.post(() -> handleFailure(code, msg));
                    }

                    private void handleFailure(String code, String msg) {
                        if (isTimeOut) {
                            return;
                        }

                        // Moves on to the next source first, then records the failure statistic as
                        // code, separator and message, then calls the bid-failure hook.
                        ToutiaoBaseAdLoader.this.loadNext();

                        ToutiaoBaseAdLoader.this.loadFailStat(
                            code + StringHelper.getText("")
                                + msg
                        );

                        ToutiaoBaseAdLoader.this.onBidFailed();
                    }

                    @Override
                    public void onFail(String msg) {
                        // Request failures reuse the failure path with the fixed code 504 and the
                        // listener's message.
                        postFailure(String.valueOf(504), msg);
                    }

                    @Override
                    public void onSuccess(AdResponseData response) {
                        MainThreadRunner.post(() -> handleAdResponse(response));
                    }
                }
            );
        } else {
            ToutiaoBaseAdLoader.this.startLoad();
        }
    }

    /**
     * Passed as the first argument to ConfigApi.requestConfig.
     */
    protected abstract String getProviderKey();

    protected abstract void loadAd();

    @Override
    protected void startLoad() {
        loadAd();
    }

    @Override
    protected void setAdvertisersEvent() {
        JSONObject jsonObj = null;

        try {
            JSONObject advertisersInfo = (JSONObject) getAdvertisersInformation();

            if (advertisersInfo != null && advertisersInfo.has(StringHelper.getText(""))) {
                String info = advertisersInfo.optString(StringHelper.getText(""), StringHelper.getText(""));
                jsonObj = new JSONObject(info);
                jsonObj.put(StringHelper.getText(""), advertisersInfo.optString(StringHelper.getText(""), null));
                jsonObj.put(StringHelper.getText(""), advertisersInfo.optString(StringHelper.getText(""), null));
            }

        } catch (Throwable throwable) {
            LogUtils.loge(null, StringHelper.getText(""));

            if (getAdInstance() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdInstance().getClass().getName());
            }
        } finally {
            // Runs even after an exception. If parsing worked but a later put failed, the partly
            // filled object is still copied into the statistics.
            if (jsonObj != null) {
                mStatisticsAdBean.setAdAppName(jsonObj.optString(StringHelper.getText(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(jsonObj.optString(StringHelper.getText(""), null));
                mStatisticsAdBean.setAdAppPackageName(jsonObj.optString(StringHelper.getText(""), null));
                mStatisticsAdBean.setAdDesc(jsonObj.optString(StringHelper.getText(""), null));
                mStatisticsAdBean.setAdTitle(jsonObj.optString(StringHelper.getText(""), null));
            }
        }
    }

    /**
     * Empty hook; nothing in this class calls it.
     */
    protected void fillExtraParams(Map<String, Object> infoMap) {
    }

    /**
     * Requests one ad sized to the app screen. For splash ads with a container, a container
     * measuring above zero on both sides replaces that size: 720×1280 is used as is, while 0×0
     * falls back to screen size.
     */
    protected AdSlot createAdSlot() {
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(width, height)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);

        if (renderControlEnabled) {
            builder.supportRenderControl();
        }

        if (!TextUtils.isEmpty(bid)) {
            builder.withBid(bid);
        }

        if (getAdSourceType() == AdSourceType.SPLASH) {
            ViewGroup container = params.getBannerContainer();
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                if (containerWidth > 0 && containerHeight > 0) {
                    builder.setImageAcceptedSize(containerWidth, containerHeight);
                } else {
                    builder.setImageAcceptedSize(
                        ScreenUtils.getAppScreenWidth(),
                        ScreenUtils.getAppScreenHeight()
                    );
                }
            }
        }

        return builder.build();
    }

    /**
     * Creates a new TTAdNative on every call.
     */
    protected TTAdNative createAdNative2() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    @Override
    protected void reportBidUrls() {
        if (bidUrlsJson != null) {
            boolean allowUrls = isServerBidding();
            if (allowUrls) {
                List<String> urls = JSON.parseArray(bidUrlsJson, String.class);
                if (urls != null) {
                    for (String url : urls) {
                        StringNetRequest.builder(SceneAdSdk.getApplication())
                            .setUrl(url)
                            .setSuccessListener(this::onPreloadSuccess)
                            .setErrorListener(this::onPreloadError)
                            .build()
                            .request();
                    }
                }
            }
        }
    }

    /**
     * No-op here; subclasses may override it to react after handleFailure.
     */
    @Override
    protected void onBidFailed() {
    }

    /**
     * Default null; setAdvertisersEvent then records no class name after a failure.
     */
    protected Object getAdInstance() {
        return null;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
