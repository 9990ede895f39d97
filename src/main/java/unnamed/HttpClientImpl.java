package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloader;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * 默认的下载客户端：应用自己的下载（直客下载），按下载链接的进度与结果以包名交给监听
 */
public class HttpClientImpl implements HttpClient, ZhikeDownloadListener {

    private PackageDownloadListener listener;

    @Override
    public void setListener(PackageDownloadListener listener) {
        this.listener = listener;
        ZhikeDownloader.getInstance(SceneAdSdk.getApplication()).addListener(this);
    }

    /**
     * 下载链接对应的包名；不是经直客下载的链接，或没有监听时为 null
     */
    private String packageOf(String key) {
        return listener == null ? null : ZhikeDownloadHelper.getInstance(SceneAdSdk.getApplication()).getPackageName(key);
    }

    @Override
    public void onFailed(String key) {
        String packageName = packageOf(key);
        if (packageName != null) {
            listener.onFailed(packageName);
        }
    }

    @Override
    public void onStarted(String key) {
    }

    @Override
    public void onPaused(String key) {
    }

    @Override
    public void onProgress(String key, int speed, long remainingTime) {
        String packageName = packageOf(key);
        if (packageName != null) {
            listener.onProgress(packageName);
        }
    }

    @Override
    public void onCompleted(String key) {
        String packageName = packageOf(key);
        if (packageName != null) {
            listener.onCompleted(packageName);
        }
    }
}
