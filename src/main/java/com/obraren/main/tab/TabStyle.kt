package com.obraren.main.tab

/**
 * tab 类型（服务端 type 字段）
 */
enum class TabStyle(val type: String) {
    WEB("web"),
    DEFAULT("default")
}
