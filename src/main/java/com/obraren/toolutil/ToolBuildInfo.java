package com.obraren.toolutil;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class ToolBuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obraren.toolutil";
  public static final String BUILD_TYPE = "release";
}
