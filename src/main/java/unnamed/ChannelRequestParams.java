package unnamed;

import com.obraren.content.info.InfoParams;
import com.obraren.content.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个百度频道的请求参数
 */
public class ChannelRequestParams {

    /** 每页的条数 */
    private static final int ITEM_COUNT = 10;
    private static final int REQUEST_TIMEOUT_MILLIS = 10_000;

    private final ContentConfig config;
    private final String channel;

    public ChannelRequestParams(InfoParams infoParams, ContentConfig config, String channel) {
        this.config = config;
        this.channel = channel;
    }

    /**
     * 百度的频道ID（频道为数字；不是数字时为 0）
     */
    public int getPageSize() {
        try {
            return Integer.parseInt(channel);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getAppId() {
        return config != null ? config.getAppId() : null;
    }

    public ContentConfig getContentConfig() {
        return config;
    }

    public int getItemCount() {
        return ITEM_COUNT;
    }

    public int getRequestTimeoutMillis() {
        return REQUEST_TIMEOUT_MILLIS;
    }

    /**
     * 请求带上本机的外部用户ID
     */
    public Map<String, String> getRequestParameter() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("outerId", OuterIdHelper.getOuterId());
        return parameter;
    }
}
