package com.obraren.sceneadsdk.mobvistacore;

import android.os.Build;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

import unnamed.BidRequest;
import unnamed.BidResponse;

/**
 * Mintegral 服务端竞价：把 OpenRTB 竞价请求发给广告服务端，回调其竞价结果
 */
public final class MobvistaBidClient {

    /** 广告服务端的竞价接口 */
    static final String BID_PATH = "ad/mintegral/bid";

    /** 第一价格竞价 */
    private static final int FIRST_PRICE = 1;
    /** OpenRTB 设备类型：手机 */
    private static final int DEVICE_PHONE = 4;

    private static final MobvistaBidClient INSTANCE = new MobvistaBidClient();

    private MobvistaBidClient() {
    }

    public static MobvistaBidClient getInstance() {
        return INSTANCE;
    }

    public void requestBid(String appId, AdWorkerParams params, AdSourceType adSourceType, String positionId,
                           String buyerUid, RequestListener<BidResponse> listener) {
        JSONObject body;
        try {
            body = new JSONObject(JSON.toJSONString(buildRequest(appId, params, adSourceType, positionId, buyerUid)));
        } catch (JSONException e) {
            listener.onFail(e.getMessage());
            return;
        }
        BaseNetRequest.requestBuilder(SceneAdSdk.getApplication())
                .setUrl(BID_PATH)
                .setParams(body)
                .setSuccessListener(response -> listener.onSuccess(JSON.parseObject(response.toString(), BidResponse.class)))
                .setErrorListener(error -> listener.onFail(String.valueOf(error.getMessage())))
                .build()
                .request();
    }

    static BidRequest buildRequest(String appId, AdWorkerParams params, AdSourceType adSourceType, String positionId,
                                   String buyerUid) {
        BidRequest request = new BidRequest();
        request.id = UUID.randomUUID().toString();
        request.at = FIRST_PRICE;

        BidRequest.Impression imp = new BidRequest.Impression();
        imp.impId = "1";
        imp.tagId = positionId;
        if (adSourceType == AdSourceType.BANNER && params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            imp.banner = new BidRequest.Impression.BannerInfo();
            imp.banner.width = container.getWidth();
            imp.banner.height = container.getHeight();
        }
        request.imp = Collections.singletonList(imp);

        request.user = new BidRequest.UserInfo();
        request.user.buyerUid = buyerUid;

        request.device = new BidRequest.DeviceInfo();
        request.device.deviceType = DEVICE_PHONE;
        request.device.make = Build.MANUFACTURER;
        request.device.model = Build.MODEL;
        request.device.osv = Build.VERSION.RELEASE;
        request.device.language = Locale.getDefault().getLanguage();

        request.app = new BidRequest.AppInfo();
        request.app.appId = appId;
        return request;
    }
}
