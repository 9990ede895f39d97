/*
 * Callback that receives the list of download task records once it is loaded.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.DownloadTaskInfo;
import java.util.List;

public interface DownloadListCallback {
   void onListLoaded(List<DownloadTaskInfo> listeners);
}
