package com.obraren.tool.utils;

/**
 * 对象判断
 */
public class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * 为空（null、空字符串、空集合等）即无效
     */
    public static boolean isInvalid(Object object) {
        return com.blankj.utilcode.util.ObjectUtils.isEmpty(object);
    }
}
