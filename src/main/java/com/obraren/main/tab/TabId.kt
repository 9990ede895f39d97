package com.obraren.main.tab

/**
 * 固定 tab 的 id（服务端 id 字段）
 */
enum class TabId(val id: Int) {
    /**
     * 成语答题
     */
    IDIOM_ANSWER(1)
}
