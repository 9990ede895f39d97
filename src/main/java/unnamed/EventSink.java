package unnamed;

import org.json.JSONObject;

public interface EventSink {

    void sendEvent(String category, JSONObject data);

    void flush();

}
