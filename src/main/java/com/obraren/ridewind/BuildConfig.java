package com.obraren.ridewind;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obraren.ridewind";
  public static final String BUILD_TYPE = "release";
}
