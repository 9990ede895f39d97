/*
 * Collects string pairs in a map and builds them into the text of a JSON object, with the scene
 * and trace id stored under the short keys "m" and "t".
 */
package unnamed;

import com.nearme.instant.router.Instant;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonInstantBuilder extends Instant.FromBuilder {
    /**
     * This is a HashMap, so key order in the built text is not fixed; a repeated key keeps its
     * last value, and set("m", ...) replaces the scene.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    public final String build() {
        JSONObject jsonObject = new JSONObject();
        try {
            for (String key : params.keySet()) {
                jsonObject.put(key, params.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public final Instant.FromBuilder set(String key, String value) {
        this.params.put(key, value);
        return this;
    }

    @Override
    public final Instant.FromBuilder setScene(String scene) {
        this.params.put("m", scene);
        return this;
    }

    @Override
    public final Instant.FromBuilder setTraceId(String traceId) {
        this.params.put("t", traceId);
        return this;
    }
}
