package unnamed;

import android.view.View;

/**
 * 放进广告宿主容器的视图
 */
public interface AdContainerView {

    View getContainer();

    void destroy();
}
