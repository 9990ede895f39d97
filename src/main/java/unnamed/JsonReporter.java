package unnamed;

import org.json.JSONObject;

/**
 * Uploads one batch of statistics.
 */
public interface JsonReporter {
    void report(JSONObject data);
}
