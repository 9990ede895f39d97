package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListenerWithErrorInfo;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

/**
 * 美数广告源加载器的基类
 */
public abstract class AbstractAdSourceLoader extends AdLoader {

    /**
     * 平台最近一次报告的错误（onAdPlatformError），加载失败时一并上报
     */
    protected int errorCode;
    protected String errorMessage;

    protected AbstractAdSourceLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                     IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * 是否可以向美数请求：需要代码位。不可以时本广告源记为加载失败，交给下一个
     */
    protected boolean isLoadAllowed() {
        if (!TextUtils.isEmpty(positionId)) {
            return true;
        }
        loadNext();
        loadFailStat(-1, "美数代码位为空");
        return false;
    }

    protected void loadFailStat(int code, String msg) {
        loadFailStat(code + ":" + msg);
    }

    /**
     * 展示失败：记录并通知回调（能收错误信息的回调收到错误码与信息）
     */
    protected void reportShowFail(int code, String msg) {
        showFailStat(code + ":" + msg);
        if (adListener instanceof IAdListenerWithErrorInfo) {
            ((IAdListenerWithErrorInfo) adListener).onAdShowFailed(new ErrorInfo(code, msg));
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }
}
