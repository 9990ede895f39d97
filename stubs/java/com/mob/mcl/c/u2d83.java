// Stand-in for MobTech MCL's link (com.mob.mcl, obfuscated name u2d83; no public artifact): MCL does not run on this host, so its link is never up and callers take their own path; nothing is sent.
package com.mob.mcl.c;

public final class u2d83 {

    private static final u2d83 INSTANCE = new u2d83();

    private u2d83() {
    }

    public static u2d83 ᦗ() {
        return INSTANCE;
    }

    /**
     * Whether MCL's link is up.
     */
    public boolean ណ() {
        return false;
    }
}
