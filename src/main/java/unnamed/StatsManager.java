package unnamed;

import com.blankj.utilcode.util.Utils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stats hub of the reporters: a report becomes an event of the SDK's statistics, tagged with the
 * product that registered.
 */
public final class StatsManager implements EventReporter {

    private static final StatsManager INSTANCE = new StatsManager();

    private String prdId;
    private int versionCode;

    public static StatsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String prdId, int versionCode) {
        this.prdId = prdId;
        this.versionCode = versionCode;
    }

    @Override
    public void report(String preStatKey, int preStatKeyType, int taskId, String entrySource, String entryExternJson) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("prd_id", prdId);
            properties.put("version_code", versionCode);
            properties.put("stat_key_type", preStatKeyType);
            properties.put("task_id", taskId);
            properties.put("entry_source", entrySource);
            properties.put("entry_extern", entryExternJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(Utils.getApp()).trackEvent(preStatKey, properties);
    }
}
