/*
 * Renders a millisecond span as days, hours, minutes and seconds with Chinese unit labels, either
 * alone or as the difference between two dates.
 */
package com.obraren.toolutil.date;

import java.util.Date;

/**
 * 日期时间工具类
 *
 */
public class TimeFormatUtils {

    private TimeFormatUtils(){

    }

    /**
     * 将毫秒转为天时分秒
     * @param millis 对应毫秒值
     * @return 以xx天xx时xx分xx秒 格式返回数据
     */
    public static String formatDuration(long millis){
        StringBuilder sb = new StringBuilder();
        // For example, 90,061,000 ms gives 1天1时1分1秒; zero units still appear.
        long days = millis / (1000 * 60 * 60 * 24);
        long hours = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis % (1000 * 60)) / 1000;
        sb.append(days + "天");
        sb.append(hours + "时");
        sb.append(minutes + "分");
        sb.append(seconds + "秒");
        return sb.toString();
    }

    /**
     * 返回两个时间的时间差
     * @param date1 时间一
     * @param date2 时间二
     * @return 格式化后的日期时间差，格式为： xx天xx时xx分xx秒
     */
    public static String formatDurationBetween(Date date1, Date date2) {
        // Computed as date2 minus date1, so an earlier date2 gives negative parts; null arguments
        // throw.
        long diffTime = date2.getTime() - date1.getTime();
        return formatDuration(diffTime);
    }
}
