/*
 * Results of an interactive ad: a click, a close, a failure with a code, or loaded ad data.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * 互动广告结果回调接口
 */
public interface HdAdListener {

    void onAdClick();

    void onClose();

    void onFail(String code);

    void onAdLoaded(HdAdData hdAdData);

}
