package com.cyvaza.sdk;

/**
 * 字符串工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * 依次用参数替换模板中的 {}
     */
    public static String format(String template, Object... args) {
        StringBuilder builder = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int index = template.indexOf("{}", from);
            if (index < 0) {
                break;
            }
            builder.append(template, from, index).append(arg);
            from = index + 2;
        }
        return builder.append(template.substring(from)).toString();
    }
}
