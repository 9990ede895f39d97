package unnamed;

import unnamed.AdDownloadListener;
import java.util.List;

public interface DownloadListCallback {
   void onListLoaded(List<AdDownloadListener> listeners);
}
