/*
 * Static checks of the device's API level against fixed Android releases; isNotSupported always
 * answers false.
 */
package unnamed;

import android.os.Build;

public class AndroidVersion {
  public static boolean isNotSupported() {
    return false;
  }

  /**
   * Private, so the class is used only through its static methods.
   */
  private AndroidVersion() {}

  public static boolean isAtLeastJellyBeanMr1() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
  }

  public static boolean isAndroid5OrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  public static boolean isAndroid6OrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

}
