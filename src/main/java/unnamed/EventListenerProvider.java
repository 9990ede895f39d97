package unnamed;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * OkHttp 请求耗时日志（日志开启时）
 */
public final class EventListenerProvider {

    private static final String TAG = StringHelper.getText("");

    private EventListenerProvider() {
    }

    public static EventListener.Factory create() {
        return call -> new EventListener() {
            private long start;

            @Override
            public void callStart(Call call) {
                start = System.currentTimeMillis();
            }

            @Override
            public void callEnd(Call call) {
                log(call, null);
            }

            @Override
            public void callFailed(Call call, IOException ioe) {
                log(call, ioe);
            }

            private void log(Call call, IOException ioe) {
                if (LogUtils.isLogEnable()) {
                    LogUtils.logv(TAG, call.request().url() + " " + (System.currentTimeMillis() - start) + "ms"
                            + (ioe == null ? "" : " " + ioe.getMessage()));
                }
            }
        };
    }
}
