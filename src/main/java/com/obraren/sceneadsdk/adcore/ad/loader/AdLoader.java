package com.obraren.sceneadsdk.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.data.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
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
    protected int adType;
    /** 5 为服务端竞价 */
    protected int property;
    protected boolean isTimeOut;
    protected Double curADSourceEcpmPrice;
    protected String bidUrlsJson;
    protected StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    protected SceneAdRequest mSceneAdRequest;
    protected boolean mIsClick;
    protected boolean mIsNotifyShowEvent;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutTask = this::onLoadTimeout;
    private AdWorker targetWorker;
    private boolean loadFinished;
    private boolean hasTransferShow;
    private String sessionId;
    private String lastError;

    /** 代码位的两段（"广告位_单元"，Mintegral 用）；没有 "_" 时第二段为 null */
    protected String portionId;
    protected String portionId2;
    /** 服务端竞价输给了同组更高的价格 */
    protected boolean biddingS2SFailed;
    private int cacheQuoteCount;
    private int impressionOrder;
    private boolean vadPosIdRequest;
    private boolean highEcpmPoolCache;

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

    public void destroy() {
        handler.removeCallbacks(timeoutTask);
        onDestroy();
    }

    protected void onDestroy() {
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
     * 平台已回调广告请求成功、素材仍在下载时，重新开始加载计时
     */
    protected void resetLoadAdTimeOutHandler() {
        if (loadFinished) {
            return;
        }
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, LOAD_TIMEOUT_MILLIS);
    }

    /**
     * 与同组另一个广告源比价：价高者胜，同价时对方胜；胜者与败者各得通知
     */
    public void compareGroupAdLoaderEcpm(AdLoader adLoader) {
        if (this == adLoader) {
            return;
        }
        boolean win = getEcpmByProperty() > adLoader.getEcpmByProperty();
        AdLoader winner = win ? this : adLoader;
        AdLoader loser = win ? adLoader : this;
        winner.biddingECPMWin(loser);
        loser.biddingECPMLoss(winner);
    }

    protected void biddingECPMWin(AdLoader adLoader) {
    }

    protected void biddingECPMLoss(AdLoader adLoader) {
    }

    public boolean isSupportPreLoad() {
        return true;
    }

    public boolean isSupportCache() {
        return true;
    }

    /**
     * 放进缓存的加载器
     */
    public AdLoader toCache() {
        return this;
    }

    /**
     * 加载成功时为本加载器，否则为 null
     */
    public AdLoader getSucceedLoader() {
        return loadFinished && lastError == null && !isTimeOut ? this : null;
    }

    /**
     * 从缓存中被取用一次
     */
    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    /**
     * 在缓存组中的展示顺序
     */
    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    /**
     * 为虚拟广告位请求而缓存
     */
    public void setVADPosIdRequest() {
        vadPosIdRequest = true;
    }

    /**
     * 为高价池而缓存
     */
    public void setHighEcpmPoolCache() {
        highEcpmPoolCache = true;
    }

    protected void onResume() {
    }

    protected void onPause() {
    }
}
