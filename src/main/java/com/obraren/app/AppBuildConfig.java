/*
 * Holds build-time constants for this release flavor: debug and log switches, version data, app,
 * page, channel and config codes, activity and class names, ad position ids, and numbered optional
 * text slots. The primitive and String fields are compile-time constants, so code that uses them
 * has them inlined and sees a change only after recompiling.
 */
package com.obraren.app;

public final class AppBuildConfig {
  /**
   * DEBUG_ENABLED and LOG_ENABLED are both false in this release build.
   */
  public static final boolean DEBUG_ENABLED = false;

  public static final String FLAVOR_NAME = "lowlight";

  public static final String BUILD_NUMBER = "YOUR_APP_ID";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.0.0";

  public static final int VERSION_CODE = 100;

  public static final String APP_ID = "YOUR_SECOND_APP_ID";

  public static final String PAGE_CODE = "2334";

  public static final String CHANNEL_CODE = "121005";

  public static final String CONFIG_CODE = "46";

  /**
   * CONFIG_INT and CONFIG_FLAG are boxed objects rather than primitives, so they are not constant
   * expressions and are read at run time instead of inlined.
   */
  public static final Integer CONFIG_INT = 62;

  public static final Boolean CONFIG_FLAG = Boolean.TRUE;

  public static final String UMENG_KEY = "YOUR_UMENG_APP_KEY";

  public static final String SIGNING_KEY = "a1b2c3d4e5";

  public static final boolean LOG_ENABLED = false;

  /**
   * Fully qualified activity and class names held as plain strings; the compiler does not check
   * that these classes exist.
   */
  public static final String SPLASH_ACTIVITY = "com.youtui.wifi.lowlight.YourLSActivityName";

  public static final String STEP_ACTIVITY = "com.youtui.wifi.lowlight.XmStepLSActivity";

  public static final String OS_AD_ACTIVITY = "com.youtui.wifi.lowlight.XmStepOsAdActivity";

  public static final String HUMIDITY_CLASS = "io.m.humidity.O";

  /**
   * Ad position ids; AdShowReporter compares positions against the literal 1616, which matches
   * AD_POSITION_REWARD.
   */
  public static final String AD_POSITION_SPLASH = "1613";

  public static final String AD_POSITION_BANNER = "1615";

  public static final String AD_POSITION_REWARD = "1616";

  /**
   * OPTIONAL_TEXT_1 through OPTIONAL_TEXT_41 are all empty in this build.
   */
  public static final String OPTIONAL_TEXT_1 = "";

  public static final String OPTIONAL_TEXT_2 = "";

  public static final String OPTIONAL_TEXT_3 = "";

  public static final String OPTIONAL_TEXT_4 = "";

  public static final String OPTIONAL_TEXT_5 = "";

  public static final String OPTIONAL_TEXT_6 = "";

  public static final String OPTIONAL_TEXT_7 = "";

  public static final String OPTIONAL_TEXT_8 = "";

  public static final String OPTIONAL_TEXT_9 = "";

  public static final String OPTIONAL_TEXT_10 = "";

  public static final String OPTIONAL_TEXT_11 = "";

  public static final String OPTIONAL_TEXT_12 = "";

  public static final String OPTIONAL_TEXT_13 = "";

  public static final String OPTIONAL_TEXT_14 = "";

  public static final String OPTIONAL_TEXT_15 = "";

  public static final String OPTIONAL_TEXT_16 = "";

  public static final String OPTIONAL_TEXT_17 = "";

  public static final String OPTIONAL_TEXT_18 = "";

  public static final String OPTIONAL_TEXT_19 = "";

  public static final String OPTIONAL_TEXT_20 = "";

  public static final String OPTIONAL_TEXT_21 = "";

  public static final String OPTIONAL_TEXT_22 = "";

  public static final String OPTIONAL_TEXT_23 = "";

  public static final String OPTIONAL_TEXT_24 = "";

  public static final String OPTIONAL_TEXT_25 = "";

  public static final String OPTIONAL_TEXT_26 = "";

  public static final String OPTIONAL_TEXT_27 = "";

  public static final String OPTIONAL_TEXT_28 = "";

  public static final String OPTIONAL_TEXT_29 = "";

  public static final String OPTIONAL_TEXT_30 = "";

  public static final String OPTIONAL_TEXT_31 = "";

  public static final String OPTIONAL_TEXT_32 = "";

  public static final String OPTIONAL_TEXT_33 = "";

  public static final String OPTIONAL_TEXT_34 = "";

  public static final String OPTIONAL_TEXT_35 = "";

  public static final String OPTIONAL_TEXT_36 = "";

  public static final String OPTIONAL_TEXT_37 = "";

  public static final String OPTIONAL_TEXT_38 = "";

  public static final String OPTIONAL_TEXT_39 = "";

  public static final String OPTIONAL_TEXT_40 = "";

  public static final String OPTIONAL_TEXT_41 = "";

  /**
   * The three activity names above all begin with this package name.
   */
  public static final String PACKAGE_NAME = "com.youtui.wifi.lowlight";
}
