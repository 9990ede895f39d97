// Stand-in for the MobTech SDK's switch call, kept under the obfuscated name the code uses (com.mob.u11a1, no public artifact): it records whether the feature is on; nothing is sent.
package com.mob;

public final class u11a1 {

    private static volatile boolean enabled;

    private u11a1() {
    }

    /**
     * 打开或关闭功能
     */
    public static void ⲁ(boolean enable, Object callback) {
        enabled = enable;
    }
}
