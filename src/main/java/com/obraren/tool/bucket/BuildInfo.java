/*
 * Compile-time constants. Bucket reads versionCode, versionName and channel from them for its
 * version and channel getters.
 */
package com.obraren.tool.bucket;

public final  class BuildInfo {

    public static final String  packageName    = "com.obraren.tool.bucket";
    public static final boolean debug          = false;
    public static final String  channel        = "release";
    public static final int     versionCode    = 328;
    public static final String  versionName    = "3.2.8.1";
}
