/*
 * Sends a scene ad configuration request for one ad position and returns the parsed AdResponseData
 * through a RequestListener. A single lazily created instance, bound to the SDK application
 * context, serves all calls.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetUrlUtils;
import com.obraren.sceneadsdk.base.net.RequestListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 获取场景广告类
 */
public final class ConfigApi extends BaseNetRequest {

    private ConfigApi(){
        super(SceneAdSdk.getApplication());
    }


    /**
     * Holder idiom: the instance is created when Holder is first loaded, which the JVM does once
     * and thread-safely.
     */
    public static ConfigApi getInstance() {
        return ConfigApi.Holder.instance;
    }


    /**
     * 请求场景广告数据
     *
     * @param token        请求token
     * @param positionId  代码位
     * @param scene  代码位场景
     * @param callback 回调
     */
    public void requestConfig(String token, String positionId, String scene, RequestListener<AdResponseData> callback) {
        LotsResponse lotsResponse = new LotsResponse();
        lotsResponse.token = token;
        lotsResponse.adsLots = new ArrayList<>();
        // The body carries the caller's token and one slot string, joined from the product id, the
        // position id and the scene.
        lotsResponse.adsLots.add(com.obraren.app.StringHelper.getText("") + SceneAdSdk.getPrdid() + com.obraren.app.StringHelper.getText("") + positionId
                + com.obraren.app.StringHelper.getText("") + scene);

        String url = NetUrlUtils.buildUrl(NetUrlUtils.getBaseUrl(), com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText(""));//获取场景广告地址

        try {
            // Serialized with fastjson, then rewrapped as an org.json object for the request body;
            // if this or building the request throws, the exception is caught and the callback
            // gets neither success nor failure.
            JSONObject object = new JSONObject(JSON.toJSONString(lotsResponse));
            ((NetRequest) NetRequest.requestBuilder(mContext).setUrl(url)
                    .setParams(object).setMethod(1).setSuccessListener(json -> {
                // Only one field of the response JSON is parsed. A null result goes to onFail
                // instead of onSuccess.
                AdResponseData adResponseData = JSON.parseObject(json.optString(com.obraren.app.StringHelper.getText("")), AdResponseData.class);
                if(adResponseData == null){
                    //回调json格式解析错误
                    callback.onFail(com.obraren.app.StringHelper.getText(""));
                } else {
                    //回调成功
                    callback.onSuccess(adResponseData);
                }
            }).setErrorListener(error -> {
                //回调请求错误
                callback.onFail(error.getMessage());
            }).build()).request();
        } catch (Exception e) {
        }

    }

    @Override
    protected String getFunName() {
        return null;
    }

    private static class Holder{
        private static final ConfigApi instance = new ConfigApi();
    }

}
