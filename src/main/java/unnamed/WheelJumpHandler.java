/*
 * Launch handler for a JSON string whose destination field matches one fixed value. It parses the
 * optional config into a WheelConfigBean, stores the activity and task ids in a SceneAdPath, and
 * opens the wheel screen through ISupportService. canHandle both tests the input and performs the
 * launch, and it returns true only after openWheel has been called.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.core.launch.LaunchIntentUtils;
import com.obraren.sceneadsdk.base.beans.wheel.WheelConfigBean;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ServiceManager;

import org.json.JSONObject;

public class WheelJumpHandler extends AbstractLaunchHandler {
    @Override
    public boolean canHandle(Context context, String url) {
        try {
            // Input that is not a JSON object throws here and ends in the catch, which returns
            // false.
            JSONObject jsonObject = new JSONObject(url);
            String destKey = jsonObject.optString(StringHelper.decode(""));
            if(TextUtils.isEmpty(destKey)) {
                return false;
            }
            if(!destKey.equals(StringHelper.decode(""))) {
                return false;
            }
            //构建config对象
            JSONObject configJson = jsonObject.optJSONObject(StringHelper.decode(""));
            Intent intent = new Intent();
            SceneAdPath path = new SceneAdPath();
            // Without a config object the intent still carries an empty path, and the wheel is
            // opened anyway.
            if(configJson != null){
                WheelConfigBean configBean = JSON.parseObject(configJson.toString(), WheelConfigBean.class);
                intent.putExtra(StringHelper.decode(""), configBean);
                String activityId = configJson.optString(StringHelper.decode(""));
                String taskId = configJson.optString(StringHelper.decode(""));
                path.setActivityId(activityId);
                path.setTaskId(taskId);
                LaunchIntentUtils.addJsonExtras(intent, configJson);
            }
            intent.putExtra(StringHelper.decode(""),path);
            LaunchIntentUtils.addExtra(intent, StringHelper.decode(""),null);
            ServiceManager.getService(ISupportService.class).openWheel(context, intent);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
