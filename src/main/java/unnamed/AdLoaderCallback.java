package unnamed;

import android.app.Activity;

import com.obraren.business.ad.PreLoadAdWorker;

/**
 * 处理装载和展示广告
 *
 */
public interface AdLoaderCallback {
    /**
     * 加载广告
     */
    PreLoadAdWorker loadAd(final Activity activity, AdRequestConfig adRequestConfig);

    /**
     * 加载/预加载广告内容
     *
     * @param activity        activity
     * @param adRequestConfig 广告的加载配置
     * @return 预加载广告工作对象{@link PreLoadAdWorker}
     */
    PreLoadAdWorker preloadAd(final Activity activity, AdRequestConfig adRequestConfig);

    /**
     * 展示广告
     *
     * @param activity        activity
     * @param adRequestConfig 广告的加载配置
     */
    void showAd(Activity activity, AdRequestConfig adRequestConfig);

}
