/*
 * Keeps a single static boolean, false until set, shared by every caller.
 */
package com.obraren.toolutil;

/**
 * 状态标记
 */
public class StateFlag {
    private static boolean flag;

    public static boolean getFlag() {
        return flag;
    }

    public static void setFlag(boolean flag) {
        StateFlag.flag = flag;
    }
}
