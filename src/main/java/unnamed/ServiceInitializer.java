package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Update-service provider.
 */
public interface ServiceInitializer extends IProvider {
    boolean isInitialized();
    void setEnabled(boolean enabled);
    void setup(Application application, String appId, String channel, String host, boolean debug, String extra);
    void registerCallbacks(Application application);
}
