/*
 * Parses, formats, shifts and compares dates through SimpleDateFormat and Calendar, in the default
 * time zone and locale. String inputs go through detectStyle, which tries each non-show-only
 * DateStyle pattern and keeps only those that consume the whole string; when several match,
 * closestDate picks one. Every pattern goes through getFormatter, which keeps one non-lenient
 * formatter per thread and swaps its pattern on each call. Many methods turn null or unparseable
 * input into null, 0 or -1 instead of throwing, and print any exception they catch.
 */
package com.obraren.toolutil.date;

import android.annotation.SuppressLint;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 命名范围：getXXX(); 取各种信息
 * toXXX();　转换为其它类型或层式等
 * isXXX(); 判断
 * parseXXX();　各种解析为日期
 * formatXXX();　格式日期
 * addXXX();　加上某个值
 * convertXXX();　转换格式
 * truncateXXX();　截取部份
 * 算法相关: betweenXXX();
 **/
public class DateUtils {
    private static final String TAG = "DateUtil";
    /**
     * One formatter per thread, since SimpleDateFormat holds parse state between calls. A caller
     * must not keep a returned formatter across another getFormatter call on the same thread,
     * because that call changes its pattern.
     */
    private static final ThreadLocal<SimpleDateFormat> formatterCache = new ThreadLocal<>();
    private static final Object LOCK = new Object();

    public static DateStyle detectStyle(String s) {
        Map map = new HashMap();
        DateStyle[] dateStyles = DateStyle.values();
        ArrayList dateList = new ArrayList();
        int size = dateStyles.length;
        Date date1;
        for (int i = 0; i < size; ++i) {
            DateStyle dateStyle = dateStyles[i];
            if (!dateStyle.isShowOnly()) {
                date1 = null;
                if (s != null) {
                    try {
                        ParsePosition position = new ParsePosition(0);
                        java.text.SimpleDateFormat formatter = getFormatter(dateStyle.getValue());
                        date1 = formatter.parse(s, position);
                        // Partial matches are dropped. Parsing with a ParsePosition does not
                        // throw, so a pattern that stops early leaves the index short of the
                        // length and the candidate is discarded.
                        if (position.getIndex() != s.length()) {
                            date1 = null;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (date1 != null) {
                    dateList.add(date1.getTime());
                    // Two styles that yield the same instant share one map key, so the later style
                    // in enum order wins.
                    map.put(date1.getTime(), dateStyle);
                }
            }
        }

        // The instant chosen from the candidate list is mapped back to the style that produced it;
        // no candidates give a null style.
        date1 = closestDate(dateList);
        return date1 != null ? (DateStyle) map.get(date1.getTime()) : null;
    }

    public static long startOfDay(long datetime) {
        try {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, giving local
            // midnight. Any failure returns the input unchanged.
            SimpleDateFormat formatter = getFormatter("yyyy-MM-dd");
            return formatter.parse(formatter.format(new Date(datetime))).getTime();
        } catch (Exception ex) {
            ex.printStackTrace();
            return datetime;
        }
    }

    public static long truncateToDay(long datetime) {
        return startOfDay(datetime);
    }

    public static Date addYears(Date date, int amount) {
        // Field numbers are Calendar constants: 1 is YEAR, 2 is MONTH, 5 is DAY_OF_MONTH, 11 is
        // HOUR_OF_DAY, 12 is MINUTE and 13 is SECOND.
        return addField(date, 1, amount);
    }

    public static String addYears(String date, int amount) {
        return addField(date, 1, amount);
    }

    public static Date addMonths(Date date, int amount) {
        return addField(date, 2, amount);
    }

    public static String addMonths(String date, int amount) {
        return addField(date, 2, amount);
    }

    public static Date addDays(Date date, int amount) {
        return addField(date, 5, amount);
    }

    public static String addDays(String date, int amount) {
        return addField(date, 5, amount);
    }

    public static Date addHours(Date date, int amount) {
        return addField(date, 11, amount);
    }

    public static String addHours(String date, int amount) {
        return addField(date, 11, amount);
    }

    public static Date addMinutes(Date date, int amount) {
        return addField(date, 12, amount);
    }

    public static String addMinutes(String date, int amount) {
        return addField(date, 12, amount);
    }

    public static Date addSeconds(Date date, int amount) {
        return addField(date, 13, amount);
    }

    public static String addSeconds(String date, int amount) {
        return addField(date, 13, amount);
    }

    /**
     * A null date gives null. Calendar.add carries overflow into larger fields and clamps the day,
     * so January 31 plus one month lands on the last day of February.
     */
    private static Date addField(Date date, int dateField, int amount) {
        Object myDate = null;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(dateField, amount);
            myDate = calendar.getTime();
        }

        return (Date) myDate;
    }

    /**
     * The shifted date is formatted back in the style detected from the input; unrecognized input
     * gives null.
     */
    private static String addField(String date, int dateField, int amount) {
        String myDate = null;
        DateStyle dateStyle = detectStyle(date);
        if (dateStyle != null) {
            Date myDate2 = parseDate(date, dateStyle);
            myDate2 = addField(myDate2, dateField, amount);
            myDate = formatDate(myDate2, dateStyle);
        }

        return myDate;
    }

    public static int getYear(Date date) {
        return getField(date, 1);
    }

    /**
     * String getters parse through detectStyle, so unrecognized text becomes a null date and a 0
     * result (1 for getMonth).
     */
    public static int getYear(String date) {
        return getYear(parseDate(date));
    }

    public static int getMonth(Date date) {
        // Calendar months run 0 to 11, so 1 is added to give 1 to 12; a null date therefore gives
        // 1.
        return getField(date, 2) + 1;
    }

    public static int getMonth(String date) {
        return getMonth(parseDate(date));
    }

    public static int getDayOfMonth(Date date) {
        return getField(date, 5);
    }

    public static int getDayOfMonth(String date) {
        return getDayOfMonth(parseDate(date));
    }

    public static int getHourOfDay(Date date) {
        return getField(date, 11);
    }

    public static int getHourOfDay(String date) {
        return getHourOfDay(parseDate(date));
    }

    public static int getMinute(Date date) {
        return getField(date, 12);
    }

    public static int getMinute(String date) {
        return getMinute(parseDate(date));
    }

    public static int getSecond(Date date) {
        return getField(date, 13);
    }

    public static int getSecond(String date) {
        return getSecond(parseDate(date));
    }

    private static int getField(Date date, int dateField) {
        int myField = 0;
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
            myField = calendar.get(dateField);
        }

        return myField;
    }

    public static Week getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        // The date must not be null, since Calendar.setTime throws on null.
        calendar.setTime(date);
        Object myWeek = null;
        // Field 7 is DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday; subtracting 1
        // maps it onto cases 0 to 6.
        switch (calendar.get(7) - 1) {
            case 0:
                myWeek = Week.SUNDAY;
                break;
            case 1:
                myWeek = Week.MONDAY;
                break;
            case 2:
                myWeek = Week.TUESDAY;
                break;
            case 3:
                myWeek = Week.WEDNESDAY;
                break;
            case 4:
                myWeek = Week.THURSDAY;
                break;
            case 5:
                myWeek = Week.FRIDAY;
                break;
            case 6:
                myWeek = Week.SATURDAY;
        }

        return (Week) myWeek;
    }

    /**
     * Unrecognized text gives null instead of reaching setTime.
     */
    public static Week getWeek(String date) {
        Week week = null;
        DateStyle dateStyle = detectStyle(date);
        if (dateStyle != null) {
            Date myDate = parseDate(date, dateStyle);
            week = getWeek(myDate);
        }

        return week;
    }

    public static int daysBetween(Date smdate, Date bdate) {
        // Both dates are cut to whole days by a format and parse round trip through YYYY_MM_DD,
        // then the absolute gap is divided by 86,400,000 ms per day. A null date makes parsing
        // fail and yields -1.
        String date1 = toDateString(smdate);
        String date2 = toDateString(bdate);
        Date date_1 = parseDate(date1, DateStyle.YYYY_MM_DD);
        Date date_2 = parseDate(date2, DateStyle.YYYY_MM_DD);
        return date_1 == null || date_2 == null ? -1 : (int) (Math.abs(date_1.getTime() - date_2.getTime()) / 86400000L);
    }

    public static int daysBetween(String date1, String date2) {
        // Strings go through detectStyle, so unrecognized text also ends at -1.
        return daysBetween(parseDate(date1), parseDate(date2));
    }

    /**
     * Signed and not aligned to days: the raw gap is divided and truncated toward zero, so a
     * 36-hour gap gives 1 and a -36-hour gap gives -1.
     */
    public static int daysBetween(long date1, long date2) {
        return (int) ((date1 - date2) / 86400000L);
    }

    /**
     * Whole days, truncated, so 90,000,000 ms gives 1.
     */
    public static long toDays(long millis) {
        return millis / 86400000L;
    }

    /**
     * 将毫秒转为天时分秒 数组
     * @param millis 对应毫秒值
     * @return 以 { 天, 时, 分, 秒 } 格式返回数据
     */
    public static long[] splitDuration(long millis) {
        // Each step strips the larger units first, so 90,061,000 ms splits into {1, 1, 1, 1}.
        // Negative input gives negative or zero parts, because Java's % keeps the dividend's sign.
        long days = millis / (1000 * 60 * 60 * 24);
        long hours = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis % (1000 * 60)) / 1000;

        return new long[]{days, hours, minutes, seconds};
    }

    public static Date parseDate(String date) {
        // An unrecognized string gives a null style and so a null date.
        DateStyle style = detectStyle(date);
        return parseDate(date, style);
    }

    public static Date parseDate(String date, DateStyle dateStyle) {
        return dateStyle != null ? parseDate(date, dateStyle.getValue()) : null;
    }

    public static Date parseDate(String date, String pattern) {
        Date myDate = null;
        if (date != null) {
            try {
                java.text.SimpleDateFormat formatter = getFormatter(pattern);
                // parse(String) throws ParseException when nothing matches, which is caught and
                // gives null. Unlike detectStyle, it accepts trailing text after a valid prefix.
                myDate = formatter.parse(date);
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }

        return myDate;
    }

    public static boolean isDate(String date) {
        return date == null ? false : detectStyle(date) != null;
    }

    public static String formatDate(long time) {
        // Date only, in the default time zone, through the shared per-thread formatter.
        return getFormatter("yyyy-MM-dd").format(new Date(time));
    }

    public static String toDateString(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    public static String toTimeString(Date date) {
        return formatDate(date, DateStyle.HH_MM_SS);
    }

    public static String formatDate(Date date, DateStyle dateStyle) {
        return dateStyle != null ? formatDate(date, dateStyle.getValue()) : null;
    }

    /**
     * A null date gives null. A failure such as a bad pattern is printed and also gives null,
     * since getFormatter runs inside the try.
     */
    public static String formatDate(Date date, String pattern) {
        String myDate = null;
        if (date != null) {
            try {
                java.text.SimpleDateFormat formatter = getFormatter(pattern);
                myDate = formatter.format(date);
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }

        return myDate;
    }

    public static String convertFormat(String date, String parsePattern, String formatPattern) {
        // Parses with one pattern and formats with another; if parsing fails, the null date makes
        // the result null.
        return formatDate(parseDate(date, parsePattern), formatPattern);
    }

    public static String convertFormat(String date, DateStyle formatDateStyle) {
        DateStyle parseDateStyle = detectStyle(date);
        return convertFormat(date, parseDateStyle, formatDateStyle);
    }

    public static String convertFormat(String date, String formatPattern) {
        DateStyle parseDateStyle = detectStyle(date);
        return convertFormat(date, parseDateStyle, formatPattern);
    }

    public static String convertFormat(String date, String parsePattern, DateStyle formatDateStyle) {
        return formatDateStyle != null ? convertFormat(date, parsePattern, formatDateStyle.getValue()) : null;
    }

    public static String convertFormat(String date, DateStyle parseDateStyle, String formatPattern) {
        return parseDateStyle != null ? convertFormat(date, parseDateStyle.getValue(), formatPattern) : null;
    }

    /**
     * Either style being null gives null. The overloads that take no parse style feed in the one
     * from detectStyle.
     */
    public static String convertFormat(String date, DateStyle parseDateStyle, DateStyle formatDateStyle) {
        return parseDateStyle != null && formatDateStyle != null ? convertFormat(date, parseDateStyle.getValue(), formatDateStyle.getValue()) : null;
    }

    public static String toDateString(String date) {
        return convertFormat(date, DateStyle.YYYY_MM_DD);
    }

    public static String toTimeString(String date) {
        return convertFormat(date, DateStyle.HH_MM_SS);
    }

    public static String convertToStyle(String date, DateStyle formatDateStyle) {
        return convertFormat(date, formatDateStyle);
    }

    @SuppressLint("SimpleDateFormat")
    private static java.text.SimpleDateFormat getFormatter(String pattern) throws RuntimeException {
        ThreadLocal cache = formatterCache;
        java.text.SimpleDateFormat formatter = (java.text.SimpleDateFormat)cache.get();
        // Creation happens once per thread. Later calls reuse the formatter and only swap the
        // pattern, and leniency stays off so out-of-range values such as month 13 fail to parse.
        if (formatter == null) {
            synchronized(LOCK) {
                formatter = new java.text.SimpleDateFormat(pattern);
                formatter.setLenient(false);
                cache.set(formatter);
            }
        }

        formatter.applyPattern(pattern);
        return formatter;
    }

    /**
     * Picks one instant from the candidates. A null or empty list gives null, one candidate is
     * used directly, and several go through the pairwise search below.
     */
    private static Date closestDate(List<Long> dateList) {
        Map dateMap = new HashMap();
        ArrayList dList = new ArrayList();
        long minus = 0L;
        long date;
        if (dateList != null && dateList.size() > 0) {
            if (dateList.size() <= 1) {
                date = dateList.get(0);
            } else {
                outer:
                for(int lastDate = 0; lastDate < dateList.size(); ++lastDate) {
                    int dayOne = lastDate + 1;

                    while (true) {
                        if (dayOne >= dateList.size()) {
                            continue outer;
                        }

                        long dayTwo = Math.abs(dateList.get(lastDate) - dateList.get(dayOne));
                        dList.add(dayTwo);
                        long[] bothDate = new long[]{dateList.get(lastDate), dateList.get(dayOne)};
                        dateMap.put(dayTwo, bothDate);
                        ++dayOne;
                    }
                }

                date = -1L;
                if (!dList.isEmpty()) {
                    date = (Long) dList.get(0);

                    for (int i = 1; i < dList.size(); ++i) {
                        if (date > (Long) dList.get(i)) {
                            date = (Long) dList.get(i);
                        }
                    }
                }

                if (date != -1L) {
                    long[] pair = (long[]) dateMap.get(date);
                    long second = pair[1];
                    // From the closest pair, the member with the larger absolute value wins. For
                    // example, candidates 100, 250 and 130 give gaps 150, 30 and 120, so the pair
                    // (100, 130) is chosen and 130 is returned.
                    minus = (Math.abs(pair[0]) > Math.abs(second)) ? pair[0] : second;
                    date = minus;
                } else {
                    date = 0L;
                }
            }
        } else {
            date = 0L;
        }

        return date != 0L ? new Date(date) : null;
    }

    public static String getCurrentDate() {
        // Uses the locale's default date format, not the cached per-thread formatter.
        return SimpleDateFormat.getDateInstance().format(System.currentTimeMillis());
    }


}
