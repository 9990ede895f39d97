/*
 * Lists the event name strings passed to the analytics tracker, with push events and icon entry
 * events grouped in their own nested interfaces.
 */
package com.obraren.analysis;

/**
 * 神策自定义事件
 */

public interface EventNames {

    interface PushEvents {
        // 推送展示
        String EVENT_PUSH_SHOW = "PushShow";
        // 推送点击
        String EVENT_PUSH_CLICK = "PushClick";
        String EVENT_PUSH_FREE_VIDEO_FLOW = "FreeVideoPushFlow";
    }

    interface IconEvents {
        String EVENT_ENTER_ACTIVITY = "EnterActivity";
        // icon展示
        String EVENT_ICON_SHOW = "IconShow";
        // icon点击
        String EVENT_ICON_CLICK = "IconClick";
    }

    // 新用户流程
    String EVENT_NEW_USER_FLOW = "NewUserFlow";
    String EVENT_BUTTON_SHOW = "ButtonShow";
    String EVENT_POP_CLICK = "PopClick";
    String EVENT_OUT_FREE_VIDEO_FLOW = "OutFreeVideoFlow";
    /**
     * Has the same value as PushEvents.EVENT_PUSH_FREE_VIDEO_FLOW, so events sent under either
     * constant arrive under one name.
     */
    String EVENT_FREE_VIDEO_PUSH_FLOW = "FreeVideoPushFlow";
    String EVENT_BUTTON_CLICK = "ButtonClick";
    String EVENT_POP_SHOW = "PopShow";

    // 应用内广告展示
    String EVENT_INAPP_AD_SHOW = "inapp_adshow";
}
