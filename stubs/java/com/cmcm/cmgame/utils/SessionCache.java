// Stand-in for the cmgame SDK (com.cmcm.cmgame.utils): per-session values of the game SDK, kept in memory.
package com.cmcm.cmgame.utils;

import java.util.HashMap;
import java.util.Map;

public class SessionCache {

    private static final Map<String, Object> VALUES = new HashMap<>();

    public static synchronized void clear() {
        VALUES.clear();
    }
}
