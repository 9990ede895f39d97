/*
 * Compile-time constants for the release build: the debug flag is off, plus the application id and
 * build type.
 */
package com.obraren.analysis;

public final class AnalysisBuildConfig {
  // Fields from build type: release
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obraren.analysis";
  public static final String BUILD_TYPE = "release";
}
