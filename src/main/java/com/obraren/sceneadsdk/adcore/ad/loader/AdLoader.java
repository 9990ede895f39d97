package com.obraren.sceneadsdk.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.adcore.ad.data.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.ad.view.style.DefaultFeedRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListenerWithErrorInfo;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * 一个广告源的加载器：初始化平台、加载、超时、展示。
 * 加载失败或超时时交给所属 {@link AdWorker} 继续下一个广告源。
 */
public abstract class AdLoader {

    protected static final String AD_LOG_TAG = "SceneAdSdk_AdLoader";

    /**
     * 单个广告源的加载超时
     */
    public static final long LOAD_TIMEOUT_MILLIS = 10_000L;

    protected Context context;
    protected Application application;
    protected AdSource source;
    protected PositionConfigBean.PositionConfigItem positionConfigItem;
    protected IAdListener adListener;
    protected AdWorkerParams params;
    /** 平台代码位 */
    protected String positionId;
    /** 应用的广告位 */
    protected String sceneAdId;
    /** 平台的广告位ID与代码位（需要两者的平台用） */
    protected String portionId;
    protected String portionId2;
    protected int adType;
    /** 5 为服务端竞价 */
    protected int property;
    protected boolean isTimeOut;
    /** 服务端竞价已输，不再请求 */
    protected boolean biddingS2SFailed;
    protected Double curADSourceEcpmPrice;
    protected String bidUrlsJson;
    /** 原生广告数据，展示时渲染 */
    protected NativeAd<?> nativeAdData;
    protected StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    protected SceneAdRequest mSceneAdRequest;
    protected boolean mIsClick;
    protected boolean mIsNotifyShowEvent;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutTask = this::onLoadTimeout;
    private AdWorker targetWorker;
    private boolean loadFinished;
    private boolean hasTransferShow;
    private int cacheQuoteCount;
    private int impressionOrder;
    private boolean vAdPosIdRequest;
    private boolean highEcpmPoolCache;
    private String sessionId;
    private String lastError;

    protected AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                       IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.application = SceneAdSdk.getApplication();
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        if (positionConfigItem != null) {
            this.positionId = positionConfigItem.getAdId();
            this.portionId = positionConfigItem.getPlacementId();
            this.portionId2 = positionConfigItem.getAdId();
            this.adType = positionConfigItem.getAdType();
            this.property = positionConfigItem.getProperty();
            int split = positionId != null ? positionId.indexOf('_') : -1;
            this.portionId = split > 0 ? positionId.substring(0, split) : positionId;
            this.portionId2 = split > 0 ? positionId.substring(split + 1) : null;
        }
    }

    /**
     * 绑定到发起请求的广告位
     */
    public void bindWorker(AdWorker worker, SceneAdRequest request) {
        this.targetWorker = worker;
        this.mSceneAdRequest = request;
    }

    /**
     * 从缓存交给另一个广告位：之后的回调转给它
     */
    public void rebind(AdWorker worker, SceneAdRequest request, IAdListener listener) {
        bindWorker(worker, request);
        this.adListener = listener;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(listener);
        }
    }

    /**
     * 开始加载：按需初始化平台SDK，计时，再交给 {@link #loadAfterInit()}
     */
    public void load() {
        sessionId = UUID.randomUUID().toString();
        handler.postDelayed(timeoutTask, LOAD_TIMEOUT_MILLIS);
        if (!source.isReady()) {
            source.init(context, SceneAdSdk.getParams());
        }
        if (!source.isReady()) {
            loadFailStat(source.getSourceType() + " init failed");
            loadNext();
            return;
        }
        LogUtils.logi(AD_LOG_TAG, sceneAdId + " load " + source.getSourceType() + " " + positionId);
        loadAfterInit();
    }

    protected abstract void loadAfterInit();

    protected abstract void doShow(Activity activity);

    /**
     * 平台已回应，停止加载超时计时
     */
    protected void resetLoadAdTimeOutHandler() {
        handler.removeCallbacks(timeoutTask);
    }

    private void onLoadTimeout() {
        isTimeOut = true;
        loadFailStat("timeout");
        loadNext();
    }

    /**
     * 本广告源加载失败，交给下一个广告源；超时后或已有结果时不再重复
     */
    protected void loadNext() {
        handler.removeCallbacks(timeoutTask);
        if (loadFinished) {
            return;
        }
        loadFinished = true;
        if (targetWorker != null) {
            targetWorker.onLoaderFailed(this);
        }
    }

    /**
     * 平台回调加载成功时由所属广告位调用；超时或已失败后的成功不再算数
     *
     * @return 是否记为成功
     */
    public boolean onLoadSucceed() {
        if (loadFinished || isTimeOut) {
            return false;
        }
        handler.removeCallbacks(timeoutTask);
        loadFinished = true;
        setAdvertisersEvent();
        return true;
    }

    protected void loadFailStat(String msg) {
        lastError = msg;
        LogUtils.logw(AD_LOG_TAG, sceneAdId + " " + getClass().getSimpleName() + " load failed: " + msg);
    }

    protected void showFailStat(String msg) {
        LogUtils.logw(AD_LOG_TAG, sceneAdId + " " + getClass().getSimpleName() + " show failed: " + msg);
    }

    public String getLastError() {
        return lastError;
    }

    public void show(Activity activity) {
        hasTransferShow = true;
        reportBidUrls();
        doShow(activity);
    }

    /**
     * 子类可替换或包装样式
     */
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    private INativeAdRender createRender(ViewGroup parent) {
        AdWorkerParams.CusStyleRenderFactory factory = params != null ? params.getCusStyleRenderFactory() : null;
        INativeAdRender render = factory != null
                ? factory.getNativeAdRender(0, context, parent, nativeAdData) : null;
        return wrapperRender(render != null ? render : new DefaultFeedRender(context, parent));
    }

    private INativeAdRender renderInto(ViewGroup parent, Runnable onClose) {
        INativeAdRender render = createRender(parent);
        render.setNativeDate(nativeAdData);
        parent.removeAllViews();
        parent.addView(render.getAdContainer());
        if (render.getCloseBtn() != null) {
            render.getCloseBtn().setOnClickListener(v -> {
                onClose.run();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            });
        }
        nativeAdData.registerView(render);
        return render;
    }

    /**
     * 把原生广告渲染进广告位容器
     */
    protected void renderNativeView() {
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        if (nativeAdData == null || container == null) {
            notifyShowFailed(nativeAdData == null ? "no native ad" : "no container");
            return;
        }
        renderInto(container, container::removeAllViews);
    }

    /**
     * 把原生广告渲染成插屏，盖在页面上
     */
    protected void renderNativeInteraction(Activity activity) {
        if (nativeAdData == null || activity == null) {
            notifyShowFailed(nativeAdData == null ? "no native ad" : "no activity");
            return;
        }
        Dialog dialog = new Dialog(activity);
        FrameLayout frame = new FrameLayout(activity);
        dialog.setContentView(frame);
        dialog.setCancelable(false);
        renderInto(frame, dialog::dismiss);
        dialog.show();
    }

    private void notifyShowFailed(String msg) {
        showFailStat(msg);
        if (adListener instanceof IAdListenerWithErrorInfo) {
            ((IAdListenerWithErrorInfo) adListener).onAdShowFailed(new ErrorInfo(-1, msg));
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    public void destroy() {
        handler.removeCallbacks(timeoutTask);
        onDestroy();
    }

    protected void onDestroy() {
    }

    /**
     * 所在页面回到前台
     */
    protected void onResume() {
    }

    /**
     * 所在页面退到后台
     */
    protected void onPause() {
    }

    protected AdSourceType getAdSourceType() {
        switch (adType) {
            case 1:
                return AdSourceType.SPLASH;
            case 2:
                return AdSourceType.INTERACTION;
            case 3:
                return AdSourceType.BANNER;
            case 6:
                return AdSourceType.REWARD_VIDEO;
            case 9:
                return AdSourceType.FULL_VIDEO;
            default:
                return AdSourceType.FEED;
        }
    }

    public AdInfo getAdInfo() {
        return new AdInfo(getAdSourceType(), getEcpm());
    }

    protected boolean isVideo() {
        return false;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    /**
     * 读取平台广告对象中的广告主信息，平台不支持时为 null
     */
    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    /**
     * 把广告主信息记入统计
     */
    protected void setAdvertisersEvent() {
    }

    protected boolean isServerBidding() {
        return property == 5;
    }

    /**
     * 服务端竞价结果：记下价格与上报地址，再开始向平台请求
     */
    protected void setServerBidResult(String bid, Double price, String bidUrlsJson, String extra) {
        setCurADSourceEcpmPrice(price);
        this.bidUrlsJson = bidUrlsJson;
        startLoad();
    }

    /**
     * 竞价完成后向平台请求广告
     */
    protected void startLoad() {
    }

    protected void onBidFailed() {
    }

    /**
     * 展示时上报竞价地址
     */
    protected void reportBidUrls() {
    }

    protected void setCurADSourceEcpmPrice(Double price) {
        this.curADSourceEcpmPrice = price;
    }

    public double getEcpm() {
        if (curADSourceEcpmPrice != null) {
            return curADSourceEcpmPrice;
        }
        return positionConfigItem != null ? positionConfigItem.getEcpm() : 0;
    }

    public double getEcpmByProperty() {
        return getEcpm();
    }

    /**
     * 与同组另一广告源比价：对方价高则本广告源竞价失败，否则胜出
     */
    public void compareGroupAdLoaderEcpm(AdLoader other) {
        if (other == null || other == this) {
            return;
        }
        boolean win = getEcpmByProperty() > other.getEcpmByProperty();
        AdLoader winner = win ? this : other;
        AdLoader loser = win ? other : this;
        winner.biddingECPMWin(loser);
        loser.biddingECPMLoss(winner);
    }

    protected void biddingECPMWin(AdLoader other) {
        LogUtils.logd(AD_LOG_TAG, sceneAdId + " " + positionId + " wins over " + other.getPositionId());
    }

    protected void biddingECPMLoss(AdLoader other) {
        LogUtils.logd(AD_LOG_TAG, sceneAdId + " " + positionId + " loses to " + other.getPositionId());
    }

    protected String makeRewardCallbackUserid() {
        return null;
    }

    /**
     * 激励回调的附加数据：广告位的附加参数
     */
    protected String makeRewardCallbackExtraData() {
        Map<String, String> extra = targetWorker != null ? targetWorker.getExtraParams() : null;
        return extra == null || extra.isEmpty() ? null : new JSONObject(extra).toString();
    }

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return adType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public AdWorker getTargetWorker() {
        return targetWorker;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    /**
     * 加载成功但未展示的广告能否留给之后的请求
     */
    public boolean isSupportCache() {
        return true;
    }

    public boolean isSupportPreLoad() {
        return true;
    }

    /**
     * 放进缓存的加载器
     */
    public AdLoader toCache() {
        return this;
    }

    /**
     * 从缓存取用的次数加一
     */
    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    /**
     * 在缓存中的展示顺序
     */
    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public void setVADPosIdRequest() {
        vAdPosIdRequest = true;
    }

    public void setHighEcpmPoolCache() {
        highEcpmPoolCache = true;
    }

    /**
     * 所属广告位已加载成功的加载器
     */
    public AdLoader getSucceedLoader() {
        return targetWorker != null ? targetWorker.getSucceedLoader() : null;
    }

    /**
     * 加载、展示、点击统计的字段：广告源、代码位与广告位，子类可补充
     */
    protected Map<String, Object> getExtraStatistics() {
        Map<String, Object> map = new java.util.HashMap<>();
        map.put("ad_source", source != null ? source.getSourceType() : null);
        map.put("ad_id", positionId);
        map.put("ad_position", sceneAdId);
        return map;
    }

    protected void doAdLoadStatistics() {
        doAdStatistics("ad_load", mSceneAdRequest);
    }

    protected void doAdShowStatistics(SceneAdRequest request) {
        doAdStatistics("ad_show", request);
    }

    protected void doAdClickStatistics(SceneAdRequest request) {
        doAdStatistics("ad_click", request);
    }

    private void doAdStatistics(String event, SceneAdRequest request) {
        Map<String, Object> map = getExtraStatistics();
        if (request != null) {
            map.put("ad_position", request.getAdPositionId());
        }
        com.obraren.sceneadsdk.statistics.StatisticsHelper.getInstance(context).onEvent(event, map);
    }
}
