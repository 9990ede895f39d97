/*
 * Base for ad container views built from a layout resource. The constructor inflates getLayoutId()
 * against the host's container without attaching it, and then calls initView, where subclasses
 * typically look up their child views with findView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * 带布局文件的视图容器
 */
public abstract class LayoutHolder implements AdContainerView {

    protected AdContainer host;
    protected View container;

    LayoutHolder(AdContainer host) {
        this.host = host;
        // These overrides run from the base constructor, before the subclass's own field
        // initializers and constructor body, so getLayoutId and initView must not rely on subclass
        // fields.
        container = LayoutInflater.from(host.getContext()).inflate(getLayoutId(), host.getContainer(), false);
        initView();
    }

    @Override
    public void destroy() {
        // Only the host reference is dropped; the inflated container is kept and remains available
        // from getContainer.
        host = null;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public View getContainer() {
        return container;
    }

    protected <T extends View> T findView(@IdRes int id) {
        // Returns null instead of throwing when no container is present.
        return container == null ? null : container.findViewById(id);
    }
}
