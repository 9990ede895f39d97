/*
 * Treats the incoming url string as JSON. When its launch type matches the expected text and it
 * carries an extra object, the extra is parsed into a QzxSignInDialogBean, and the sign-in dialog
 * is shown with a SceneAdPath built from two of its fields. canHandle returns false on every path,
 * including after the dialog is shown.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.beans.qzxsign.QzxSignInDialogBean;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class QzxSignHandler extends AbstractLaunchHandler {
    @Override
    public boolean canHandle(Context context, String url) {
        try {
            // A url that is not valid JSON throws here; the catch only prints it, and the method
            // still returns false.
            JSONObject jsonObject = new JSONObject(url);
            String launchType = jsonObject.optString(StringHelper.getText(""));
            JSONObject extra = jsonObject.optJSONObject(StringHelper.getText(""));

            if (!TextUtils.isEmpty(launchType) && launchType.equals(StringHelper.getText("")) && extra != null) {
                QzxSignInDialogBean qzxSignInDialogBean = JSON.parseObject(extra.toString(), QzxSignInDialogBean.class);
                String pathName = extra.optString(StringHelper.getText(""));
                String pathId = extra.optString(StringHelper.getText(""));
                SceneAdSdk.showQzxSignInDialog(qzxSignInDialogBean, new SceneAdPath(pathName, pathId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
