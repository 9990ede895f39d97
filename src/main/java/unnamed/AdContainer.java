package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 放广告视图的宿主：上下文与容器
 */
public interface AdContainer {

    Context getContext();

    ViewGroup getContainer();
}
