package testsupport;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The Sensors SDK for tests: started without network requests; the events it tracks come into a queue.
 */
public final class SensorsEvents {

    private SensorsEvents() {
    }

    /** Starts the SDK and returns the queue of the events it tracks from now on. */
    public static LinkedBlockingQueue<JSONObject> start() {
        SensorsDataAPI.startWithConfigOptions(RuntimeEnvironment.getApplication(), new SAConfigOptions("http://127.0.0.1:9/sa"));
        SensorsDataAPI.sharedInstance().enableNetworkRequest(false);
        LinkedBlockingQueue<JSONObject> events = new LinkedBlockingQueue<>();
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject event) {
                events.add(event);
            }

            @Override
            public void login() {
            }

            @Override
            public void logout() {
            }

            @Override
            public void identify() {
            }

            @Override
            public void resetAnonymousId() {
            }
        });
        return events;
    }
}
