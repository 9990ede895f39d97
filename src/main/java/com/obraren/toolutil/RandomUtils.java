package com.obraren.toolutil;

import java.util.Random;

public class RandomUtils {

    /**
     * 生成一个在[begin, end)范围内的随机整数，end不大于begin时返回2
     *
     * @param begin   range的开始
     * @param end     range的结束,不包括end
     */
    public static int randomInt(int begin, int end) {
        if (end > begin) {
            return new Random().nextInt(end - begin) + begin;
        } else {
            return 2;
        }
    }
}
