package com.cyvaza.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 由键值对依次组成 Map
 */
public final class MapUtils {

    private MapUtils() {
    }

    public static Map<String, String> of(String... keyValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
