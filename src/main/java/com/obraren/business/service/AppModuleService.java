/*
 * Holds a process-wide registry of module services, keyed by each service interface's canonical
 * name. init walks a static table of interface and implementation class names and builds each
 * implementation by reflection. When that fails, it falls back to a default class derived from the
 * interface name, then calls init(Application) on the result and stores it. register hands in a
 * ready instance, getService reads the registry, and the get() singleton only caches the build
 * config lookup.
 */
package com.obraren.business.service;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obraren.app.StringHelper;
import com.obraren.business.service.buildconfig.IAppBuildConfig;
import com.obraren.business.service.clean.ICleanService;
import com.obraren.business.service.flash.IFlashService;
import com.obraren.business.service.main.IMainActivityService;
import com.obraren.business.service.main.IMainService;
import com.obraren.business.service.newuser.INewUserService;
import com.obraren.business.service.page.ICommonPageService;
import com.obraren.business.service.tab.ITabService;
import com.obraren.business.service.web.IWebService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.toolutil.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class AppModuleService {

    private static final Map<String,String> sServiceNameMap=new HashMap<>();

    private static AppModuleService sInstance;

    /**
     * Live instances by interface canonical name; a key can map to null when neither the listed
     * nor the default class could be built.
     */
    private static final Map<String, IAppModuleService> sModuleServiceMap;

    static {
        sServiceNameMap.put(ICommonPageService.class.getCanonicalName(), StringHelper.getText(""));
        sServiceNameMap.put(IAppBuildConfig.class.getCanonicalName(),StringHelper.getText(""));
        sServiceNameMap.put(IMainService.class.getCanonicalName(),StringHelper.getText(""));
        sServiceNameMap.put(ITabService.class.getCanonicalName(),StringHelper.getText(""));
        sServiceNameMap.put(IWebService.class.getCanonicalName(),StringHelper.getText(""));
        sServiceNameMap.put(INewUserService.class.getCanonicalName(),StringHelper.getText(""));
        sServiceNameMap.put(IFlashService.class.getCanonicalName(),StringHelper.getText(""));
        sServiceNameMap.put(ICleanService.class.getCanonicalName(),StringHelper.getText(""));
        sServiceNameMap.put(IFragmentService.class.getCanonicalName(),StringHelper.getText(""));
        sServiceNameMap.put(IMainActivityService.class.getCanonicalName(),StringHelper.getText(""));

        sModuleServiceMap = new HashMap<>();
    }

    public static AppModuleService get() {
        if (sInstance == null) {
            sInstance = new AppModuleService();
        }
        return sInstance;
    }

    public static void init(Application application) {
        // Clearing means a second init rebuilds every service, and it also discards anything put
        // in with register before init ran.
        if (!sModuleServiceMap.isEmpty()) {
            sModuleServiceMap.clear();
        }
        for (Map.Entry<String, String> entry : sServiceNameMap.entrySet()) {
            IAppModuleService instance;
            String clsName = entry.getKey();
            String implementClsName = entry.getValue();
            try {
                // newInstance needs a public no-argument constructor; any exception here,
                // including a missing class or a failed cast to IAppModuleService, sends control
                // to the default-class fallback.
                instance = (IAppModuleService) (Class.forName(implementClsName)).newInstance();
            } catch (Exception e) {
                LogUtils.logw(null, StringHelper.getText("") + implementClsName + StringHelper.getText("") + e.getMessage());
                /**
                 * 无法创建实现类的对象，因此尝试生成一个默认实现类
                 */
                instance = tryGenerateDefaultImplement(clsName);
            }
            if (instance != null) {
                instance.init(application);
            }
            // The key is stored even when instance is null, so getService returns null for that
            // interface.
            sModuleServiceMap.put(clsName, instance);
        }
    }

    @NonNull
    private static IAppModuleService tryGenerateDefaultImplement(String clsName) {
        // The fallback name is the interface's canonical name with a fixed suffix appended; on
        // failure both names are logged and null is returned.
        String defaultClsName = clsName + StringHelper.getText("");
        try {
            IAppModuleService instance;
            instance = (IAppModuleService) (Class.forName(defaultClsName)).newInstance();
            return instance;
        } catch (Exception ex) {
            LogUtil.logMessage(StringHelper.getText(""), StringHelper.getText("") + defaultClsName + StringHelper.getText("") + clsName + StringHelper.getText("") + ex.getMessage());
            return null;
        }
    }

    /**
     * 模块直接交出的实现（实现类名找不到时用）
     */
    public static <T extends IAppModuleService> void register(Application application, Class<T> cls, T service) {
        service.init(application);
        // init has already run, and this put replaces any entry init created for the same
        // interface.
        sModuleServiceMap.put(cls.getCanonicalName(), service);
    }

    public static <T extends IAppModuleService> T getService(Class<T> cls) {
        // Null comes back both for an interface never registered and for a null entry; the cast to
        // T is unchecked.
        IAppModuleService service = sModuleServiceMap.get(cls.getCanonicalName());
        if (service != null) {
            return (T) service;
        }
        return null;
    }

    public IAppBuildConfig mAppBuildConfig;

    public IAppBuildConfig getAppBuildConfig() {
        // Only a non-null lookup is cached, so a call made before init has run is retried on the
        // next call instead of sticking at null.
        if (mAppBuildConfig == null) {
            mAppBuildConfig = getService(IAppBuildConfig.class);
        }
        return mAppBuildConfig;
    }
}
