package com.obraren.business.module.person;

/**
 * 设置项的样式
 */
public enum ItemStyle {
    /**
     * 分组间的空白
     */
    PLACEHOLDER,
    /**
     * 文字 + 右箭头
     */
    ARROW,
    /**
     * 文字 + 右侧说明文字
     */
    ONLY_TEXT,
    /**
     * 文字 + 开关
     */
    SWITCH
}
