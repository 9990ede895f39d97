package unnamed;

import android.app.Activity;

/**
 * 按界面派发的处理器
 */
public interface ActivityHandler {

    void onActivity(Activity activity);
}
