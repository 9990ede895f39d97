/*
 * Process-wide singleton that tracks file paths in two collections. pendingPaths holds files
 * registered through addFile, and trackedFiles holds files queued for deletion. removeFile moves
 * an existing file's path from pending to the deletion queue and immediately runs deleteFiles.
 * deleteFiles deletes each queued file that still exists and is writable. evictFile handles files
 * with either of two name suffixes by passing them to CacheManager for removal.
 */
package unnamed;

import android.os.Build;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class TempFileManager {

    /**
     * volatile is required for the double-checked locking in getInstance, so that no thread sees a
     * partly constructed instance.
     */
    private volatile static TempFileManager instance;
    private Set<String> pendingPaths;
    private List<String> trackedFiles;
    private static final String TAG = "";

    private TempFileManager() {
        // ConcurrentHashMap.newKeySet exists from API 24 (N); older devices get an equivalent
        // concurrent set from Collections.newSetFromMap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pendingPaths = ConcurrentHashMap.newKeySet();
        } else {
            pendingPaths = Collections.newSetFromMap(new ConcurrentHashMap<>());
        }
        trackedFiles = new Vector<>();
    }

    public static TempFileManager getInstance() {
        if (instance == null) {
            synchronized (TempFileManager.class) {
                if (instance == null) {
                    instance = new TempFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null or missing file only logs a warning, and nothing is queued.
     */
    public void removeFile(File file) {
        if (file != null && file.exists()) {
            LogUtils.logi(StringHelper.decrypt(""), StringHelper.decrypt("") + file.getName());
            pendingPaths.remove(file.getAbsolutePath());
            trackedFiles.add(file.getAbsolutePath());
            deleteFiles();
        } else {
            LogUtils.logw(StringHelper.decrypt(""), StringHelper.decrypt("") +
                            (file != null ? file.getName() : StringHelper.decrypt("")) + StringHelper.decrypt(""));
        }
    }

    public void deleteFiles() {
        if (trackedFiles.size() == 0) {
            return;
        }
        // Works on a snapshot, so concurrent adds to the Vector do not disturb the loop; removeAll
        // then drops only the snapshotted paths, including those skipped because they were missing
        // or not writable.
        List<String> deleteFiles = new ArrayList<>(trackedFiles);
        for (String trackedFile : deleteFiles) {
            File file = new File(trackedFile);
            if (!file.exists() || !file.canWrite()) {
                continue;
            }
            // The boolean result of delete is ignored, so the path leaves the queue whether or not
            // deletion succeeded.
            file.delete();
        }
        LogUtils.logi(StringHelper.decrypt(""), StringHelper.decrypt("") + deleteFiles.size());
        trackedFiles.removeAll(deleteFiles);
    }

    public void evictFile(File file) {
        // file must not be null here, because getName is called before any check.
        String name = file.getName();
        if (name.endsWith(StringHelper.decrypt("")) || name.endsWith(StringHelper.decrypt(""))) {
            CacheManager.getInstance(SceneAdSdk.getApplication()).remove(file);
            LogUtils.logw(StringHelper.decrypt(""), StringHelper.decrypt("") + file.getName() + StringHelper.decrypt(""));
        }
    }

    public void addFile(File file) {
        if (file != null && file.exists()) {
            pendingPaths.add(file.getAbsolutePath());
            LogUtils.logi(StringHelper.decrypt(""), StringHelper.decrypt("") + file.getName());
        }
    }
}
