/*
 * Holds fixed build constants for the router module: a debug flag, application id, build type, and
 * version name and code.
 */
package com.obraren.tool.router;

public final class RouterBuildConfig {
  
  public static final boolean debug = false;
  
  public static final String applicationId = "com.obraren.tool.router";
  
  public static final String buildType = "release";
  
  public static final String versionName = "3.0.5";
  
  public static final int versionCode = 305;
  
  public RouterBuildConfig() {
  }
}
