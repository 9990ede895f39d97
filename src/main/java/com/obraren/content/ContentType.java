package com.obraren.content;

/**
 * 内容的来源
 */
public enum ContentType {
    INFO_BAIDU
}
