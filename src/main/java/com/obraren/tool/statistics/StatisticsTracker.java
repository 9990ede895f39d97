/*
 * Wraps the SensorsDataAPI analytics SDK. initSdk configures and starts it, registers static super
 * properties, installs an event callback and a listener, and turns on auto-tracking. The other
 * methods then act through the SDK's shared instance. Once collection is enabled, the user is
 * identified and super properties are requested from StatisticsHelper. The returned fastjson
 * object is filtered by sanitizeProperties, and every rejected or truncated property is added to
 * the static PendingEvent list. Two seconds after a successful fetch, each entry in that list is
 * sent as its own event.
 */
package com.obraren.tool.statistics;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.obraren.app.StringHelper;
import com.obraren.tool.network.UserSession;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouterServiceManager;
import com.obraren.tool.utils.BackgroundRunner;
import com.obraren.tool.utils.SwitchableLogUtils;
import com.obraren.tool.utils.PreferenceHelper;
import com.obraren.tool.utils.ServerEnvUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChannelReader;
import unnamed.DeviceStateChecker;
import unnamed.DistinctIdUtils;
import com.obraren.sceneadsdk.statistics.StatisticsHelper;

/**
 * 统计埋点工具类
 */
public class StatisticsTracker {

  // 首次启动时设置一次用户属性的标记
  private static final String firstLaunchFlagKey = StringHelper.getText("");
  private static final String stableKey = StringHelper.getText("");
  private static final String LOG_TAG = StatisticsTracker.class.getSimpleName();
  /**
   * Shared state: isValidPropertyKey and sanitizeProperties append to it, and the delayed task in
   * fetchSuperProperties reads it to send each entry. Nothing in this class removes entries.
   */
  private static List<PendingEvent> pendingEvents = new ArrayList<>();

  /**
   * 判断属性Key是否合法
   *
   * @param key 属性key
   * @return 是否合法
   */
  private static boolean isValidPropertyKey(String key) {
    // A null or empty key is rejected and recorded under a fixed key and message. Otherwise the
    // whole key must match validKeyPattern, ignoring case, and a mismatch is recorded under the
    // key itself.
    boolean isValid;
    if (key == null || key.length() < 1) {
      isValid = false;
      pendingEvents.add(new PendingEvent(StringHelper.getText(""), StringHelper.getText("")));
    } else {
      if (!validKeyPattern.matcher(key).matches()) {
        isValid = false;
        pendingEvents.add(new PendingEvent(key, StringHelper.getText("") + key + StringHelper.getText("")));
      } else {
        isValid = true;
      }
    }

    return isValid;
  }

  /**
   * 简单事件埋点
   *
   * @param eventName  事件名
   * @param moduleName 模块名(类型)
   */
  public static void trackSimpleEvent(String eventName, String moduleName) {
    // The properties are the two arguments plus one fixed field, sent through track2 under a fixed
    // event name. If a put throws, the error is printed and the fields added so far are still
    // sent.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(StringHelper.getText(""), eventName);
      jsonObject.put(StringHelper.getText(""), moduleName);
      jsonObject.put(StringHelper.getText(""), "");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    track2(StringHelper.getText(""), jsonObject);
  }


  /**
   * 启用跟踪
   */
  public static void enableTracking(Context context) {
    // Turns collection on and identifies the user by the id from DistinctIdUtils before fetching
    // server super properties. initSdk calls this only when trackEnable is true; otherwise a later
    // call is what starts collection.
    SensorsDataAPI.sharedInstance().enableDataCollect();
    SensorsDataAPI.sharedInstance().identify(DistinctIdUtils.getDistinctId(context));
    fetchSuperProperties(context);
  }

  /**
   * The SDK attaches registered super properties to later events. This registers one boolean under
   * a fixed key; on a JSONException nothing is registered.
   */
  public static void registerBooleanSuperProperty(boolean isVip) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(StringHelper.getText(""), isVip);
      SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private static void trackAppInstall() {
    // Called once, at the very end of initSdk, after auto-tracking is on.
    SensorsDataAPI.sharedInstance().trackInstallation(StringHelper.getText(""));
  }

  public static void registerStringSuperProperty(String channel) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(StringHelper.getText(""), channel);
      SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * 埋点事件(附带系统版本)
   *
   * @param aType 类型
   * @param aName 名字
   */
  public static void trackEventWithSdkVersion(String aType, String aName) {
    // The name field is added only when aName is non-empty. The platform API level is sent as a
    // string, e.g. "30" on API 30. The SDK is called inside the try, so a JSONException means no
    // event is sent.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(StringHelper.getText(""), aType);
      if (!StringUtils.isEmpty(aName)) {
        jsonObject.put(StringHelper.getText(""), aName);
      }
      jsonObject.put(StringHelper.getText(""), String.valueOf(Build.VERSION.SDK_INT));
      SensorsDataAPI.sharedInstance().track(StringHelper.getText(""), jsonObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * 启用全埋点
   *
   */
  private static void enableAutoTrack2() {
    // Auto-collects app start, app end and screen views. Any exception is printed so that initSdk
    // carries on.
    try {
      List<SensorsDataAPI.AutoTrackEventType> trackList = new ArrayList<>();
      //设置自动采集事件的类型
      trackList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
      trackList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
      trackList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
      //自动采集
      SensorsDataAPI.sharedInstance().enableAutoTrack(trackList);
      //$AppViewScreen 事件中增加 Fragment 名称
      SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public static void track2(String event, JSONObject properties) {
    // Drops events with a null or empty name and substitutes an empty object for null properties,
    // so the SDK always receives a non-null object.
    if (TextUtils.isEmpty(event)) return;
    if (properties == null) {
      properties = new JSONObject();
    }
    SensorsDataAPI.sharedInstance().track(event, properties);
  }

  /**
   * 埋点事件
   *
   * @param aType 类型
   * @param aName 名称
   */
  public static void trackOptionalEvent(String aType, String aName) {
    // Built the same way as trackEventWithSdkVersion: an optional name, the API level as a string,
    // and a send that is skipped on a JSONException.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(StringHelper.getText(""), aType);
      if (!StringUtils.isEmpty(aName)) {
        jsonObject.put(StringHelper.getText(""), aName);
      }
      jsonObject.put(StringHelper.getText(""), String.valueOf(Build.VERSION.SDK_INT));
      SensorsDataAPI.sharedInstance().track(StringHelper.getText(""), jsonObject);

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }



  /**
   * 初始化神策sdk
   *
   * @param trackEnable 是否跟踪，可根据用户隐私政策让用户选择
   * @param isDebug     是否开启日志
   */
  public static void initSdk(Application application, boolean trackEnable, boolean isDebug) {

    // The server URL is fixed before the options exist. It is the config service's alternate
    // statistics URL when ServerEnvUtils.useAlternateServer() is true, and its normal one
    // otherwise.
    SAConfigOptions options = new SAConfigOptions(
            ServerEnvUtils.useAlternateServer() ? RouterServiceManager.getInstance().getConfigService().getAlternateStatisticsServerUrl() :
                    RouterServiceManager.getInstance().getConfigService().getStatisticsServerUrl()
    );
    options.enableHeatMap(true);
    options.enableLog(isDebug);
    // With trackEnable false, collection is disabled before the SDK starts and enableTracking is
    // skipped. No identify and no super-property fetch happen in that case.
    if (!trackEnable) {
      //禁用SDK数据收集功能
      options.disableDataCollect();
    }

    //初始化SDK
    SensorsDataAPI.startWithConfigOptions(application, options);
    if (trackEnable) {
      enableTracking(application);
    }

    String channelName = ChannelReader.getChannel(application);
// 初始化时，添加常驻静态公共属性
    try {
      JSONObject commonEventProperties = new JSONObject();
      commonEventProperties.put(StringHelper.getText(""), RouterServiceManager.getInstance().getConfigService().getAppTag());
      commonEventProperties.put(StringHelper.getText(""), channelName);
      commonEventProperties.put(StringHelper.getText(""), AppUtils.getAppName());
      // The first-launch flag defaults to true. On the first run, or after preferences are
      // cleared, the app tag, channel and app name are written once to the user profile and the
      // flag is stored as false; later runs skip this.
      if (PreferenceHelper.getBoolean(firstLaunchFlagKey, true)) {
        SensorsDataAPI.sharedInstance().profileSetOnce(commonEventProperties);
        PreferenceHelper.putBoolean(firstLaunchFlagKey, false);
      }

      // Registered as super properties for all later events: app tag, channel, whether a user id
      // exists, product id, device state, and the version code as a string and as a number. Any
      // exception in this block is swallowed, and since registration is the last step, nothing is
      // then registered.
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(StringHelper.getText(""), RouterServiceManager.getInstance().getConfigService().getAppTag());
      jsonObject.put(StringHelper.getText(""), channelName);
      String userId = UserSession.getUserId();
      jsonObject.put(StringHelper.getText(""), TextUtils.isEmpty(userId) ? false : true);
      jsonObject.put(StringHelper.getText(""), RouterServiceManager.getInstance().getProductService().getPrdId());
      jsonObject.put(StringHelper.getText(""), DeviceStateChecker.getState());
      jsonObject.put(StringHelper.getText(""), String.valueOf(AppUtils.getAppVersionCode()));
      jsonObject.put(StringHelper.getText(""), channelName);
      jsonObject.put(StringHelper.getText(""), AppUtils.getAppVersionCode());
      jsonObject.put(StringHelper.getText(""), 303);
      SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
    } catch (Exception e) {
    }

    // Runs for every tracked event and returns true, so no event is dropped. Only two specific
    // event names trigger the daily check below.
    SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
      @Override
      public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
        if (eventName.equals(StringHelper.getText("")) || eventName.equals(StringHelper.getText(""))) {
          // Day of year runs from 1 to 366 and the stored default is 0, so the first check ever
          // always counts as a change. For example, stored 45 and today 46 notifies
          // StatisticsHelper, flushes after 300 ms and stores 46. The same day number in a
          // following year does not trigger.
          int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
          int lastDayOfYear = PreferenceHelper.getInt(StringHelper.getText(""), 0);

          if (dayOfYear != lastDayOfYear) {
            StatisticsHelper.getInstance(application).onDayChanged();
            BackgroundRunner.runDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 300);

            PreferenceHelper.putInt(StringHelper.getText(""), dayOfYear);
          }

        }

        return true;
      }
    });

    //设置事件监听器
    SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {

      // Reads the event name from the event's properties and flushes one second later for one
      // specific name. A missing name field makes getString throw a JSONException, which is
      // printed and ignored.
      @Override
      public void trackEvent(JSONObject eventProperties) {

        try {
          String eventName = eventProperties.getString(StringHelper.getText(""));

          if (eventName.equals(StringHelper.getText("")))
            BackgroundRunner.runDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 1000);

        } catch (JSONException e) {
          e.printStackTrace();
        }

      }

      @Override
      public void login() {
      }

      @Override
      public void identify() {
      }

      @Override
      public void resetAnonymousId() {
      }

      @Override
      public void logout() {
      }
    });

    //开启日志
    SensorsDataAPI.sharedInstance().enableLog(isDebug);
    // Auto-tracking and the install event come only after startWithConfigOptions and all
    // registration above.
    enableAutoTrack2();
    trackAppInstall();

  }

  /**
   * 为webview开启跟踪
   */
  public static void enableWebViewTracking(WebView webView) {
    if (webView != null) {
      //打通神策 SDK 与 X5 WebView 中 H5 的数据
      SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
    }
  }

  /**
   * Declared below the methods but initialized with the other static fields when the class loads,
   * so it is ready before isValidPropertyKey can run. matches() requires the entire key to fit the
   * pattern.
   */
  private static final Pattern validKeyPattern = Pattern.compile(StringHelper.getText(""), Pattern.CASE_INSENSITIVE);

  /**
   * Copies only keys that pass isValidPropertyKey, with values that are CharSequences, Numbers,
   * org.json JSONArrays, Booleans or Dates. Any other value is recorded as a PendingEvent and left
   * out. A null input gives an empty object.
   */
  private static JSONObject sanitizeProperties(com.alibaba.fastjson.JSONObject originProperties) {
    JSONObject targetProperties = new JSONObject();
    if (null == originProperties) return targetProperties;
    for (String key : originProperties.keySet()) {
      if (!isValidPropertyKey(key)) continue;

      try {
        Object value = originProperties.get(key);
        if (value instanceof CharSequence || value instanceof Number || value instanceof JSONArray || value instanceof Boolean || value instanceof Date) {
          // One specific key has a limit of 16382 characters (8191 * 2); every other key has 8191.
          // Only String values are length-checked. A longer one is cut to the limit plus a suffix
          // in originProperties and recorded; e.g. a 10000-character value under an ordinary key
          // keeps its first 8191 characters.
          if (StringHelper.getText("").equals(key)) {
            if (value instanceof String) {
              String strVal = (String) value;
              if (strVal.length() > 8191 * 2) {
                originProperties.put(key, strVal.substring(0, 8191 * 2) + StringHelper.getText(""));
                pendingEvents.add(new PendingEvent(key, StringHelper.getText("") + key + StringHelper.getText("") + value.toString() + StringHelper.getText("")));
              }
            }
          } else {
            if (value instanceof String) {
              String strVal = (String) value;
              if (strVal.length() > 8191) {
                originProperties.put(key, strVal.substring(0, 8191) + StringHelper.getText(""));
                SwitchableLogUtils.log(StringHelper.getText("") + key + StringHelper.getText("") + value.toString() + StringHelper.getText(""));
                pendingEvents.add(new PendingEvent(key, StringHelper.getText("") + key + StringHelper.getText("") + value.toString() + StringHelper.getText("")));

              }
            }
          }
          targetProperties.put(key, value);
        } else {
          // 不支持的类型不上报，只记录
          pendingEvents.add(new PendingEvent(key, StringHelper.getText("") + key + StringHelper.getText("") + value.toString() + StringHelper.getText("")));
        }
      } catch (Exception e) {
        // A failure while reading or checking one value records that key and moves on, so one bad
        // entry does not stop the others from being copied.
        pendingEvents.add(new PendingEvent(key, StringHelper.getText("") + key + StringHelper.getText("")));
        continue;
      }
    }
    return targetProperties;
  }

  /**
   * Does nothing for a null context. Otherwise the request is made with the application context,
   * and sanitizing runs before the delayed send is scheduled, so entries it records go out in that
   * same send.
   */
  private static void fetchSuperProperties(Context context) {
    if (null == context) return;
    IResponse<com.alibaba.fastjson.JSONObject> uaResponse = new IResponse<com.alibaba.fastjson.JSONObject>() {
      @Override
      public void onSuccess(com.alibaba.fastjson.JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(sanitizeProperties(jsonObject));
        BackgroundRunner.runDelayed(() -> {
          try {
            JSONObject pObject = new JSONObject();
            // Each entry becomes a separate event carrying its key and message. A JSONException
            // ends the loop, so the remaining entries are not sent.
            for (PendingEvent event : pendingEvents) {

              pObject.put(StringHelper.getText(""), event.getKey());
              pObject.put(StringHelper.getText(""), event.getValue());
              track2(StringHelper.getText(""), pObject);
            }
          } catch (JSONException e) {

            e.printStackTrace();
          }

        }, 2000);
      }

      @Override
      public void onFailure(String errorUrl, String error) {
        // On failure the error is only logged. No super properties are registered and pending
        // entries are not sent.
        SwitchableLogUtils.log(StringHelper.getText("") + errorUrl + StringHelper.getText("") + error);
      }
    };
    StatisticsHelper.getInstance(context.getApplicationContext()).requestSuperProperties(uaResponse);

  }

  /**
   * A mutable key and message pair for one rejected or truncated property, held in the static list
   * until fetchSuperProperties sends it.
   */
  public static class PendingEvent {
    private String key, value;

    public PendingEvent(String key, String value) {
      this.key = key;
      this.value = value;
    }

    public void setValue(String value) {
      this.value = value;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public String getValue() {
      return value;
    }

    public String getKey() {
      return key;
    }
  }
}
