package com.obraren.tool.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.business.account.UserService;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.tool.statistics.StatisticsConfigProvider;
import com.obraren.tool.utils.ServerEnvUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConfigService;
import unnamed.ToolConfigProvider;

@RunWith(RobolectricTestRunner.class)
public class RouterServiceManagerTest {

    @Test
    public void appStartSetsUpSensorsWithTheRegisteredServerConfig() {
        // the Application has run Bucket.init (ARouter) and StatisticsTracker.initSdk
        ConfigService config = RouterServiceManager.getInstance().getConfigService();

        assertTrue(config instanceof StatisticsConfigProvider);
        assertTrue(RouterServiceManager.getInstance().getProductService() instanceof ToolConfigProvider);
        assertTrue(ServiceManager.getService(IUserService.class) instanceof UserService);
        String expected = ServerEnvUtils.useAlternateServer()
                ? config.getAlternateStatisticsServerUrl() : config.getStatisticsServerUrl();
        assertEquals(expected, SensorsDataAPI.sharedInstance().getServerUrl());
    }
}
