package com.obraren.tool.utils;

import com.alibaba.fastjson.JSON;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 判空工具
 */
public final class EmptyUtils {

    private EmptyUtils() {
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * 空对象：null、空字符串、空集合，或序列化后没有任何字段的对象
     */
    public static boolean isEmptyObject(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj instanceof Number || obj instanceof Boolean) {
            return false;
        }
        Object json = JSON.toJSON(obj);
        return json instanceof Map && ((Map<?, ?>) json).isEmpty();
    }
}
