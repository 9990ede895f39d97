/*
 * Integer behavior codes passed to SceneAdSdk.triggerBehavior; AdShowReporter sends 11, 12, 1019,
 * 1020 and 1061.
 */
package com.obraren.analysis.behavior;

/**
 * 用于广告行为的行为投放
 *
 */
public interface BehaviorCodes {
    int BEHAVIOR_1019 = 1019;
    int BEHAVIOR_1020 = 1020;
    int BEHAVIOR_1061 = 1061;
    int BEHAVIOR_1070 = 1070;
    int BEHAVIOR_12 = 12;
    int BEHAVIOR_11 = 11;
    int BEHAVIOR_5 = 5;
    int BEHAVIOR_6 = 6;
    int BEHAVIOR_7 = 7;
    int BEHAVIOR_1009 = 1009;
    int BEHAVIOR_1021 = 1021;
    int BEHAVIOR_1022 = 1022;
}
