// Stand-in for the cmgame SDK (com.cmcm.cmgame.utils): date helpers.
package com.cmcm.cmgame.utils;

import com.blankj.utilcode.util.TimeUtils;

public class DateUtil {

    public static boolean isToday(long millis) {
        return TimeUtils.isToday(millis);
    }
}
