package com.obraren.sceneadsdk.base.utils;

import java.util.UUID;

/**
 * The id of the current app session: one per process.
 */
public final class SessionUtils {

    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static String getSessionId() {
        return SESSION_ID;
    }
}
