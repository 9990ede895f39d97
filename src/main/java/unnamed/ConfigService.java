package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Server configuration provider.
 */
public interface ConfigService extends IProvider {
    String getStatisticsServerUrl();
    String getAlternateStatisticsServerUrl();
    String getAppTag();
}
