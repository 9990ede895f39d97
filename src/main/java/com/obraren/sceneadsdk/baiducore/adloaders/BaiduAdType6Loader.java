package com.obraren.sceneadsdk.baiducore.adloaders;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 百度激励视频（类型 6）
 */
public class BaiduAdType6Loader extends BaiduBaseLoader {

    private RewardVideoAd rewardVideoAd;

    public BaiduAdType6Loader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                              IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, adListener, params, sceneAdId);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void loadAfterInit() {
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardListener());
        rewardVideoAd.load();
    }

    @Override
    protected void doShow(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.show(activity);
        }
    }

    /**
     * 激励视频的事件：关闭时先告知激励结束，奖励验证通过时告知激励成功
     */
    private class RewardListener extends BaiduAdListener implements RewardVideoAd.RewardVideoAdListener {
        @Override
        public void onAdClose() {
            if (adListener != null) {
                adListener.onRewardFinish();
            }
            super.onAdClose();
        }

        @Override
        public void onRewardVerify(boolean verified) {
            if (verified && adListener != null) {
                adListener.onStimulateSuccess();
            }
        }
    }
}
