/*
 * Loads paged native content through NativeCPUManager and forwards it to an InfoNativeListener.
 * The constructor checks the params and the app id, then registers a callback that wraps each
 * result in a BaiduInfoData carrying the content config. loadAd advances pageIndex before each
 * request, and the error callback steps it back, so the next call retries the same page.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.obraren.content.ContentLog;
import com.obraren.content.baidu.R;
import com.obraren.content.info.InfoData;
import com.obraren.content.info.InfoNativeListener;

import java.util.ArrayList;
import java.util.List;

public final class BaiduCpuContentLoader {

    private NativeCPUManager cpuManager;
    private int pageIndex = 0;
    private int pageSize;

    public BaiduCpuContentLoader(Context context, ChannelRequestParams params, final InfoNativeListener listener) {
        // Null params leave cpuManager null, so loadAd does nothing and the listener is never told
        // why.
        if (params == null) {
            return;
        }
        pageSize = params.getPageSize();
        String appId = params.getAppId();
        // An empty app id is reported to the listener and the log, and also leaves cpuManager
        // null.
        if (TextUtils.isEmpty(appId)) {
            if (listener != null) {
                listener.onLoadedContentError("请在后台配置资源位(百度appId)");
            }
            ContentLog.e("info_baidu", "请在后台配置资源位(百度appId)");
            return;
        }
        BaiduCpuAdListener cpuAdListener = new BaiduCpuAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> ads) {
                // An empty or null result notifies no one and keeps pageIndex as it is.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                ArrayList<InfoData> infoDatas = new ArrayList<>();
                for (IBasicCPUData ad : ads) {
                    BaiduInfoData data = new BaiduInfoData(ad);
                    data.setConfig(params.getContentConfig());
                    infoDatas.add(data);
                }
                if (listener != null) {
                    // The first argument is pageSize as text, not the page index that was
                    // requested.
                    listener.onLoadedContent(String.valueOf(pageSize), infoDatas);
                }
            }

            @Override
            public void onAdError(String error, int code) {
                ContentLog.e("info_baidu", "请求错误无内容&广告" + code + " : " + error);
                if (listener != null) {
                    // Errors whose message contains the host-resolution failure text are replaced
                    // with the localized network-error string; any other error text passes through
                    // unchanged.
                    if (!TextUtils.isEmpty(error) && error.contains("java.net.UnknownHostException: Unable to resolve host")) {
                        listener.onLoadedContentError(OuterIdHelper.getAppContext().getString(R.string.content_sdk_error_message_network_error));
                    } else {
                        listener.onLoadedContentError(error);
                    }
                }
                // Undoes the increment made in loadAd. After page 2 fails, pageIndex returns to 1
                // and the next loadAd requests page 2 again.
                pageIndex--;
            }
        };
        cpuManager = new NativeCPUManager(context, appId, cpuAdListener);
        // The manager's page size comes from getItemCount, while loadAd passes the separate
        // pageSize value with each request.
        cpuManager.setPageSize(params.getItemCount());
        cpuManager.setRequestTimeoutMillis(params.getRequestTimeoutMillis());
        cpuManager.setRequestParameter(params.getRequestParameter());
    }

    public void loadAd() {
        if (cpuManager == null) {
            return;
        }
        pageIndex++;
        cpuManager.loadAd(pageIndex, pageSize, true);
    }
}
