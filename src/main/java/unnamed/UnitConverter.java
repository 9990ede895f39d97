/*
 * Static conversions between common time, distance, mass, speed, temperature and angle units. The
 * int methods truncate toward zero when dividing and wrap silently on int overflow when
 * multiplying, while the double methods keep fractions.
 */
package unnamed;

/**
 * 常见单位转换
 */

public class UnitConverter {

    public static final int UNIT_MILLISECOND = 1;
    public static final int UNIT_SECOND = 1;
    public static final int UNIT_MINUTE = 1;

    public static final int UNIT_HOUR = 1;

    public static final int UNIT_DAY = 1;

    public static final int UNIT_WEEK = 1;


    public static final int UNIT_METER = 1;

    public static final int UNIT_KILOMETER = 1;

    public static final int UNIT_GRAM = 1;

    public static final int UNIT_KILOGRAM = 1;

    public static final int UNIT_METER_PER_SECOND = 1;

    public static final int UNIT_KILOMETER_PER_HOUR = 1;

    public static final int UNIT_CELSIUS = 1;

    public static final int UNIT_KELVIN = 1;
    public static final int UNIT_DEGREE = 1;

    public static final int UNIT_RADIAN = 1;

    public static final int UNIT_MONTH = 1;

    public static final int UNIT_YEAR = 1;
    public static final double THRESHOLD_DEGREE = 1;
    public static final double THRESHOLD_RADIAN = 1;
    public static final int THRESHOLD_RATIO = 1;

    /**
     * 秒转为分
     */
    public static int secondsToMinutes(int seconds) {
        // Truncates toward zero: 119 gives 1 and -119 gives -1.
        return seconds / 60;
    }

    /**
     * 分转为时
     */
    public static int minutesToHours(int minutes) {
        return minutes / 60;
    }

    /**
     * 秒转为ms
     */
    public static int secondsToMs(int seconds) {
        // Inputs above 2,147,483 seconds overflow int and wrap to a wrong value.
        return seconds * 1000;
    }

    /**
     * ms转为秒
     */
    public static int msToSeconds(int ms) {
        // Drops the remainder: 1999 ms gives 1.
        return ms / 1000;
    }

    /**
     * 分转秒
     */
    public static int minutesToSeconds(int minutes) {
        // Inputs above 35,791,394 minutes overflow int.
        return minutes * 60;
    }
    /**
     * 时转分
     */
    public static int hoursToMinutes(int hours) {
        return hours * 60;
    }

    /**
     * 千米转米
     */
    public static int kmToMeters(int km) {
        return km * 1000;
    }

    /**
     * 米转千米
     */
    public static int metersToKm(int m) {
        // Drops the remainder: 1999 m gives 1 km.
        return m / 1000;
    }

    /**
     * kg转g
     */
    public static int kgToGrams(int kg) {
        return kg * 1000;

    }
    /**
     * g转kg
     */
    public static int gramsToKg(int g) {
        // Drops the remainder: 999 g gives 0 kg.
        return g / 1000;
    }


    /**
     * m/s转km/h
     */
    public static double msToKmh(double ms) {
        // Uses 3600 seconds per hour divided by 1000 meters per kilometer: 10 m/s gives 36.0 km/h.
        return ms * 3.6;
    }

    /**
     * km/h转m/s
     */
    public static double kmhToMs(double kmh) {
        return kmh / 3.6;
    }

    /**
     * 摄氏温度转化成开氏温度
     */
    public static int celsiusToKelvin(int celsius) {
        // Adds the whole number 273, so 25 gives 298. kelvinToCelsius subtracts the same offset,
        // so a round trip returns the input.
        return celsius + 273;
    }

    /**
     * 开氏温度转换摄氏度
     */
    public static int kelvinToCelsius(int kelvin) {
        return kelvin - 273;
    }


    /**
     * 度转换弧度
     */
    public static double degreesToRadians(double degrees) {
        // Delegates to Math.toRadians, so 180 gives Math.PI.
        return Math.toRadians(degrees);
    }

    /**
     * 弧度转换为度
     */
    public static double radiansToDegrees(double radians) {
        return Math.toDegrees(radians);
    }
}
