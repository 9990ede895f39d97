/*
 * Compile-time constants shared by the app: base URLs for the pre-release, production,
 * development, test, game and web environments, plus the build type, channel name, package name
 * and debug switch.
 */
package com.obraren.business;

public final class AppConfig {
    public static final String PRE_HOST = "https://pre.service.example/";
    public static final String PRE_GAME_HOST = "http://pre.play.example/";
    public static final String PROD_HOST = "https://service.example/";
    public static final String GAME_HOST = "https://games.example/";
    public static final String TEST_GAME_HOST = "https://test.play.example/";
    public static final String DEV_HOST = "http://dev.service.example/";
    public static final String TEST_HOST = "http://test.service.example/";
    public static final String WEB_HOST = "https://web.example/";

    //构造类型
    public static final String BUILD_TYPE = "release";
    //渠道名
    public static final String CHANNEL = "sample_wifi";
    public static final String PACKAGE_NAME = "com.obraren.business";

    /**
     * As a static final primitive constant, this value is inlined into every class that reads it,
     * so changing it means recompiling those classes.
     */
    public static final boolean DEBUG = false;
}
