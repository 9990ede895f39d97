package unnamed;

import com.obraren.analysis.behavior.SwitchValues;
import com.obraren.business.bean.WiFiCommonConfigBeans;
import com.obraren.business.bean.WiFiSwitchBean;
import com.obraren.business.net.WiFiApiRequests;
import com.obraren.tool.network.response.IResponse;

/**
 * Wi-Fi 功能开关与通用配置的查询
 */
public class WifiSwitchManager {

    private static final WifiSwitchManager INSTANCE = new WifiSwitchManager();

    private WifiSwitchManager() {
    }

    public static WifiSwitchManager getInstance() {
        return INSTANCE;
    }

    public static boolean isShakePacketEnabled(String shakePacket) {
        return SwitchValues.FLAG_ON.equals(shakePacket);
    }

    /**
     * 查询功能开关
     */
    public void queryConfig(WifiSwitchCallback<WiFiSwitchBean> callback) {
        WiFiApiRequests.requestWiFiSwitch(new CallbackResponse<>(callback));
    }

    /**
     * 查询通用配置
     */
    public void queryCommonConfig(WifiSwitchCallback<WiFiCommonConfigBeans> callback) {
        WiFiApiRequests.requestWiFiCommonConfig(new CallbackResponse<>(callback));
    }

    private static class CallbackResponse<T> implements IResponse<T> {

        private final WifiSwitchCallback<T> callback;

        CallbackResponse(WifiSwitchCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(T t) {
            if (t == null) {
                callback.onFailure();
            } else {
                callback.onSuccess(t);
            }
        }

        @Override
        public void onFailure(String code, String msg) {
            callback.onFailure();
        }
    }

    public interface WifiSwitchCallback<T> {

        void onSuccess(T t);

        void onFailure();
    }
}
