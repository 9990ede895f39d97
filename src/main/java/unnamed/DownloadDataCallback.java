/*
 * Callback that receives a download task's info when its data arrives.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.DownloadTaskInfo;

public interface DownloadDataCallback {

    void onDownloadData(DownloadTaskInfo downloadData);
}
