package com.obraren.main.tab

/**
 * tab 链接里标明页面种类的片段
 */
enum class MainTabs(val desc: String) {
    WIRE_HOUSE_TAB("wire_house"),
    HOT_SPOT_TAB("hot_spot"),
    SECOND_LINK_TAB("second_link"),
    TOOL_TAB("tool"),
    WHEEL_PAN("wheel_pan")
}
