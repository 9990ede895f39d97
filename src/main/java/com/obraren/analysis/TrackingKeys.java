/*
 * Collects the property key strings attached to analytics events. General keys sit at the top
 * level, with nested groups for ads, push, icon entries and buttons.
 */
package com.obraren.analysis;

public interface TrackingKeys {
    // 插入时间
    String KEY_INSERT_TIME = "sersors_insert_time";
    // 弹窗Title
    String KEY_POP_TITLE = "pop_title";
    // 页面状态
    String KEY_ACTIVITY_STATE = "activity_state";
    // 弹窗元素
    String KEY_POP_BUTTON_ELEMENT = "pop_button_element";
    // 设置壁纸结果
    String KEY_SET_WALLPAPER_RESULT = "set_wallpaper_result";
    // 是否设置壁纸
    String KEY_IS_SET_WALLPAPER = "is_set_wallpaper";
    // 是否是新用户
    String KEY_IS_NEW_USER = "is_new_user";

    interface AdKeys {
        // 是否展示
        String KEY_SHOW_STATE = "show_state";
        // 广告类型
        String KEY_AD_TYPE = "ad_type";
        // 触发展示逻辑
        String KEY_SHOW_BY = "show_by";
    }

    interface PushKeys {
        // 推送title
        String KEY_PUSH_TITLE = "push_title";
    }

    interface IconKeys {
        // 入口Title
        String KEY_ICON_TITLE = "Icon_title";
        String KEY_ENTER_ACTIVITY_STYLE = "EnterActivityStyle";
        String KEY_ICON_BUTTON_ELEMENT = "Icon_button_element";
    }

    interface ButtonKeys {
        // 按钮名称
        String KEY_BUTTON_NAME = "Button_Name";
        // 按钮title
        String KEY_BUTTON_TITLE = "Button_title";
    }
}
