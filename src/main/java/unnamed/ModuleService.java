package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Module provider.
 */
public interface ModuleService extends IProvider {
    void check(Context context, ActivityCheckCallback checker);
    void start();
}
