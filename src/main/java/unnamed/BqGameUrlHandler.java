package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.BQMiniAdManager;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import org.json.JSONObject;

/**
 * Handles launch content given as JSON whose handle key matches an expected value, opening a mini
 * game through BQMiniAdManager. If the optional nested object is missing, the game is still
 * opened, with a null url and an empty SceneAdPath.
 */
public class BqGameUrlHandler extends AbstractLaunchHandler {

    @Override
    public boolean canHandle(Context context, String content) {

        try {
            JSONObject jsonObject = new JSONObject(content);
            String handleKey = jsonObject.optString(StringHelper.getText(""));
            // A missing key gives an empty string from optString, so content without it is
            // declined here.
            if (TextUtils.isEmpty(handleKey) || !handleKey.equals(StringHelper.getText(""))) {
                return false;
            }

            JSONObject bqGameJsonObject = jsonObject.optJSONObject(StringHelper.getText(""));
            SceneAdPath path = new SceneAdPath();
            String url = null;
            if (bqGameJsonObject != null) {
                url = bqGameJsonObject.optString(StringHelper.getText(""));
                String channel = bqGameJsonObject.optString(StringHelper.getText(""));
                String location = bqGameJsonObject.optString(StringHelper.getText(""));
                path.setChannel(channel);
                path.setLocation(location);
            }
            BQMiniAdManager.openGame(SceneAdSdk.getApplication(), url, path);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
