/*
 * Compile-time build constants for a release build with debugging off, version name 1.0 and
 * version code 1.
 */
package unnamed;

public final class BuildInfo2 {
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final boolean debug = false;
    public static final String versionName = "1.0";
    public static final String miuiDeviceIdPackage = "com.miui.deviceid";
    public static final int versionCode = 1;
}
