/*
 * Static entry points for ROI reporting. init stores the channel and context and runs further
 * setup, and reportRoi converts an ad record into RoiData and sends its JSON as one event.
 */
package unnamed;

import android.content.Context;

public class RoiStatistics {

    /**
     * 上报ROI数据
     */
    public static void reportRoi(AdRecord adRecord) {
        RoiData roiData = RoiData.from(adRecord);
        sendRoi(roiData);
    }

    public static void init(Context context, String channel) {
        // Concatenating with "" turns a null channel into the string "null" instead of storing
        // null.
        ChannelConfig.channel = "" + channel;
        AppGlobals.setAppContext(context);
        TaskLauncher.start();
        SdkParams.populateParams();
    }


    public static void sendRoi(RoiData roiData){
        com.bytedance.applog.u11a1.ἱ("statisticssdk_uroi_ad", roiData.toJson());
    }
}
