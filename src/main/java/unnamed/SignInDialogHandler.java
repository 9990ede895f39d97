/*
 * Handles launch JSON for the sign-in dialog. When the top-level type string matches, it takes the
 * nested object and passes its whole text to ISupportService.showSignInDialog, together with a
 * SceneAdPath built from two position ids read from that object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

/**
 * 签到弹窗
 *
 */
public class SignInDialogHandler extends AbstractLaunchHandler {

    @Override
    public boolean canHandle(Context context, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            String type = jsonObject.optString(StringHelper.getText(""));
            // A missing or different type, or a missing nested object, gives false without showing
            // anything.
            if (!TextUtils.isEmpty(type) && type.equals(StringHelper.getText(""))) {
                JSONObject value = jsonObject.optJSONObject(StringHelper.getText(""));
                if (value != null) {
                    // The full nested object is forwarded as the dialog data, including the two
                    // ids read below.
                    String itemData = value.toString();

                    String enterAdPositionId = value.optString(StringHelper.getText(""));
                    // optString returns an empty string rather than null when a key is absent.
                    String preloadAdPositionId = value.optString(StringHelper.getText(""));
                    SceneAdPath path = new SceneAdPath(enterAdPositionId, preloadAdPositionId);
                    ServiceManager.getService(ISupportService.class).showSignInDialog(itemData, path);
                    return true;
                }

            }

        } catch (Exception e) {
            // Malformed JSON or a failure in the service call is logged and ends in false.
            e.printStackTrace();
        }
        return false;
    }
}
