package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

import java.util.Collections;

/**
 * 美数信息流的一条原生广告：渲染后交美数登记容器与点击视图，点击由此上报（曝光由加载器的美数回调上报）
 */
public class MeishuNativeAd extends NativeAd<RecyclerAdData> {

    /**
     * 展示所在的页面，登记视图时用作上下文
     */
    private Activity activity;

    public MeishuNativeAd(RecyclerAdData recyclerAdData, IAdListener adListener) {
        super(recyclerAdData, adListener);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void doRegister(ViewGroup container, View clickView) {
        Context context = activity != null ? activity : container.getContext();
        mNativeAdObj.bindAdToView(context, container, Collections.singletonList(clickView), this::notifyAdClick);
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDesc();
    }

    @Override
    public String getBtnText() {
        return "";
    }
}
