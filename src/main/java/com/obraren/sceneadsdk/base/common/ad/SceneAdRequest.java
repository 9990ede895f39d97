package com.obraren.sceneadsdk.base.common.ad;

/**
 * 一次广告请求：要请求的广告位
 */
public class SceneAdRequest {

    private final String adPositionId;
    private String info;
    private String firm;

    public SceneAdRequest(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    /**
     * 网页请求时附带的信息
     */
    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    /**
     * 网页请求时指定的厂商
     */
    public void setFirm(String firm) {
        this.firm = firm;
    }

    public String getFirm() {
        return firm;
    }
}
