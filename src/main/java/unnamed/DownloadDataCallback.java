package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.DownloadData;

public interface DownloadDataCallback {

    void onDownloadData(DownloadData downloadData);
}
