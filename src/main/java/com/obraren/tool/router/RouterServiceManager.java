/*
 * Resolves ARouter service providers for the app's modules through one lazily created singleton.
 * Each typed getter passes a path from StringHelper.getText and an interface class to the private
 * getProvider. That method tries the path lookup first and falls back to ARouter's lookup by
 * interface type. Path results are kept in providerCache, so a path whose navigation did not throw
 * is not navigated again. The update and module getters replace a missing provider with an object
 * whose methods do nothing, so their callers need no null check.
 */
package com.obraren.tool.router;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.app.StringHelper;

import java.util.HashMap;

import unnamed.ActivityCheckCallback;
import unnamed.ActivityProvider;
import unnamed.ConfigService;
import unnamed.DeviceService;
import unnamed.LoginStateProvider;
import unnamed.ModuleService;
import unnamed.ParamService;
import unnamed.PayService;
import unnamed.ServiceInitializer;
import unnamed.ToolConfig;
import unnamed.UserService;

/**
 * ARouter服务管理类
 */
public class RouterServiceManager {
  /**
   * Marked volatile so the double-checked locking in getInstance hands other threads a fully
   * constructed instance.
   */
  private static volatile RouterServiceManager instance;
  /**
   * Maps provider paths to whatever ARouter returned for them, null results included. Nothing here
   * removes entries.
   */
  private HashMap<String, IProvider> providerCache = new HashMap<>();

  /**
   * The unsynchronized first check skips the lock once the instance exists. The second check,
   * inside the lock, stops two threads that both saw null from each creating an instance.
   */
  public static RouterServiceManager getInstance() {
    if (instance == null) {
      synchronized (RouterServiceManager.class) {
        if (instance == null) {
          instance = new RouterServiceManager();
        }
      }
    }
    return instance;
  }

  @Nullable
  public LoginStateProvider getBaseService() {
    return getProvider(StringHelper.getText(""), LoginStateProvider.class);
  }

  @Nullable
  public ToolConfig getProductService() {
    return getProvider(StringHelper.getText(""), ToolConfig.class);
  }

  @Nullable
  public UserService getUserService() {
    return getProvider(StringHelper.getText(""), UserService.class);
  }

  @Nullable
  public ConfigService getConfigService() {
    return getProvider(StringHelper.getText(""), ConfigService.class);
  }

  @Nullable
  public ActivityProvider getAdService() {
    return getProvider(StringHelper.getText(""), ActivityProvider.class);
  }

  /**
   * 获取服务，未找到时返回空实现
   */
  @Nullable
  public ServiceInitializer getUpdateService() {
    ServiceInitializer serviceInitializer = getProvider(StringHelper.getText(""), ServiceInitializer.class);
    if (serviceInitializer != null) {
      return serviceInitializer;
    }
    return new ServiceInitializer() {

      @Override
      public void init(Context context) {

      }

      @Override
      public boolean isInitialized() {
        return false;
      }

      @Override
      public void setEnabled(boolean b) {

      }

      @Override
      public void setup(Application application, String s, String s1, String s2, boolean b, String s3) {

      }

      @Override
      public void registerCallbacks(Application application) {

      }
    };
  }

  /**
   * 按路径获取服务，路径上没有时按接口类型找到注册的实现
   */
  private <T extends IProvider> T getProvider(String providerPath, Class<T> service) {
    // The class-based lookup runs only when the path lookup gives null, whether from a blank path,
    // a failed navigation or a null result. Its result is not put in providerCache.
    T provider = getProvider(providerPath);
    return provider != null ? provider : ARouter.getInstance().navigation(service);
  }

  public <T extends IProvider> T getProvider(String providerPath) {
    // A null or empty path returns null without touching the cache, which sends the typed overload
    // on to its class-based lookup.
    if (TextUtils.isEmpty(providerPath)) {
      return null;
    }
    T provider = null;
    // Uses containsKey rather than a null check on get, so a path that resolved to null is
    // answered from the cache without navigating again.
    if (providerCache.containsKey(providerPath)) {
      provider = (T) providerCache.get(providerPath);
    } else {
      // Any exception from building or navigating is printed, leaves provider null and does not
      // cache the path, so the next call tries again.
      try {
        provider = (T) ARouter.getInstance()
                .build(providerPath)
                .navigation();
        providerCache.put(providerPath, provider);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return provider;
  }

  @Nullable
  public ModuleService getModuleService() {
    ModuleService moduleService = getProvider(StringHelper.getText(""), ModuleService.class);
      if (moduleService != null) {
        return moduleService;
      }
    // Same fallback pattern as getUpdateService: every method is empty, so init, check and start
    // are silently skipped when no module provider exists.
    return new ModuleService() {
      @Override
      public void init(Context context) {

      }

      @Override
      public void check(Context context, ActivityCheckCallback checker2) {

      }

      @Override
      public void start() {

      }
    };
  }

  @Nullable
  public DeviceService getDeviceService() {
    return getProvider(StringHelper.getText(""), DeviceService.class);
    }

  @Nullable
  public PayService getPayService() {
    return getProvider(StringHelper.getText(""), PayService.class);
  }

  @Nullable
  public ParamService getService() {
    // Only the path lookup is used here, with no class-based fallback. The result is returned as
    // ParamService through the unchecked generic cast in getProvider.
    return getProvider(StringHelper.getText(""));
  }
  
}
