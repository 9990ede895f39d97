package com.obraren.analysis.behavior;

/**
 * 行为上报日志的标签后缀
 */
public enum LogcatCode {
    OVER_50ECPM_TIMES("over50EcpmTimes"),
    OVER_50ECPM_AVERAGE("over50EcpmAverage"),
    OVER_50ECPM_SUM("over50EcpmSum"),
    CURRENT_ECPM("currentEcpm"),
    OVER_50ECPM_LIMIT("over50EcpmLimit"),
    VIDEO_SHOW_TIMES("videoShowTimes"),
    NEW_USER_REWARD_VIDEO_SHOW("newUserRewardVideoShow"),
    NEW_USER_REWARD_VIDEO_CLICK("newUserRewardVideoClick");

    private final String desc;

    LogcatCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
