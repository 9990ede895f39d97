package unnamed;

import android.content.Context;

/**
 * Life cycle of one delayed guide task.
 */
interface AdLifecycle {

    void init(Context context);

    void tryHide();

    void show();

    void reset();

    void onDestroy();
}
