package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/**
 * 提供宿主 Activity 的 startActivityForResult 入口
 */
public interface ActivityResultLauncherProvider {

    ActivityResultLauncher<Intent> getActivityResultLauncher();
}
