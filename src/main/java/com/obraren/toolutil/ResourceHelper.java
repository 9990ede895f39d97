package com.obraren.toolutil;

import android.content.Context;

/**
 * 按名字查找应用内的图片资源
 */
public class ResourceHelper {

    private ResourceHelper() {
    }

    /**
     * @return 资源 id，找不到时为 null
     */
    public static Integer getResourceId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : id;
    }
}
