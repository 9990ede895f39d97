package unnamed;

import android.content.Context;

import com.kwad.sdk.api.KsScene;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 快手广告源加载器的基类
 */
public abstract class AbstractAdSource extends AdLoader {

    protected AbstractAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                               IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * 本代码位的快手请求；快手代码位是数字，不是数字时为 null（由平台回调加载失败）
     */
    protected KsScene buildKsScene() {
        try {
            return new KsScene.Builder(Long.parseLong(positionId)).build();
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
