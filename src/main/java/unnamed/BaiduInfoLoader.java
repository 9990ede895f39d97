/*
 * Serves Baidu content per channel through two entry points, each of which records a request
 * statistic with the shared config. loadData keeps one BaiduCpuContentLoader per channel in a map
 * that it creates on first use. It builds a loader only for a channel it has not seen, then asks
 * that loader to load. loadFragment returns a fragment that carries the config, the channel and
 * the info params. onDestroy clears the map and the context.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.obraren.content.ContentLog;
import com.obraren.content.ContentType;
import com.obraren.content.info.BaiduInfoFragment;
import com.obraren.content.info.InfoLoader;
import com.obraren.content.info.InfoNativeListener;
import com.obraren.content.info.InfoParams;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.network.stat.ContentStatistics;

import java.util.Hashtable;
import java.util.Map;

public final class BaiduInfoLoader implements InfoLoader {


    private Context context;

    private final InfoParams params;

    private final ContentConfig config;

    /**
     * Keyed by channel name, and null until the first valid loadData call. A loader placed here is
     * reused for every later request on that channel until onDestroy clears the map.
     */
    private Map<String, BaiduCpuContentLoader> channelLoaders;

    public BaiduInfoLoader(Context context, InfoParams params, ContentConfig config) {
        this.context = context;
        this.config = config;
        this.params = params;
    }


    @Override
    public ContentType getType() {
        return ContentType.INFO_BAIDU;
    }

    /**
     * A null or empty channel is logged and ignored, so no loader is built and no statistic is
     * recorded.
     */
    @Override
    public void loadData(String channel, InfoNativeListener listener) {
        if (TextUtils.isEmpty(channel)) {
            ContentLog.e("info_baidu", "传入的百度频道异常");
            return;
        }

        BaiduCpuContentLoader loader = null;

        // A freshly created map is empty, so the lookup is skipped and loader stays null.
        if (channelLoaders == null) {
            channelLoaders = new Hashtable<>();
        } else {
            loader = channelLoaders.get(channel);
        }

        // The listener is bound only when a channel's loader is first built. Later calls for the
        // same channel keep the first listener and ignore the one passed in.
        if (loader == null) {
            ChannelRequestParams channelRequestParams = new ChannelRequestParams(params, config, channel);
            loader = new BaiduCpuContentLoader(context, channelRequestParams, listener);
            channelLoaders.put(channel, loader);
        }

        loader.loadAd();

        // Recorded on every accepted call, whether the loader was reused or newly built.
        ContentStatistics.newRequest("Hummer_info_request")
                .config(config)
                .request23();
    }


    @Override
    public Fragment loadFragment(String channel) {
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        Bundle args = new Bundle();
        // The config goes in as a Serializable, so ContentConfig must stay serializable for the
        // fragment arguments to hold it.
        args.putSerializable("intent_extra_data", config);
        args.putString("intent_extra_channel", channel);
        fragment.setArguments(args);
        fragment.setInfoParams(params);
        ContentStatistics.newRequest("Hummer_info_request")
                .config(config)
                .request23();


        // Lock-screen display is enabled only when the params allow it; otherwise nothing is
        // changed.
        if (params.isLsShowEnable()) {
            // 百度信息流需要在锁屏上显示时需要调用此方法
            AppActivity.canLpShowWhenLocked(true);
        }

        return fragment;
    }

    /**
     * Once the map is nulled, the next loadData builds a new map and new loaders.
     */
    @Override
    public void onDestroy() {
        if (channelLoaders != null) {
            channelLoaders.clear();
            channelLoaders = null;
        }

        this.context = null;
    }
}
