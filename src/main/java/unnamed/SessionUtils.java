/*
 * Generates session ids and parses key=value&key=value text into ContentValues. Both methods are
 * stateless, and each id call creates its own Random.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.Random;

public final class SessionUtils {

    /**
     * 系统时间戳+6位随机数为sessionID
     * @return sessionID
     */
    public static String generateSessionId() {
        // The id is the millisecond time in decimal followed by six random digits. For example,
        // 1234567890123 plus "042917" gives "1234567890123042917".
        String sessionId = System.currentTimeMillis() + generateRandomDigits();
        InfocLog.logDebug("产生sessionid:" + sessionId);
        return sessionId;
    }

    /**
     * 产生6位长度的随机数
     */
    private static String generateRandomDigits() {
        Random random = new Random();
        StringBuilder randomSb = new StringBuilder();
        int randomValue;
        // Each pass appends one digit from 0 to 9, so the result is always exactly six characters
        // and leading zeros are kept.
        while (randomSb.length() < 6) {
            randomValue = random.nextInt(10);
            randomSb.append(randomValue);
        }
        return randomSb.toString();

    }

    /**
     * 将 key=value&key=value 形式的字符串转换为 ContentValues，无法转换时返回 null
     */
    public static ContentValues parseQueryToValues(String query) {
        // Null, empty or text without "=" returns null instead of an empty ContentValues.
        if (TextUtils.isEmpty(query) || !query.contains("=")) {
            return null;
        }
        InfocLog.logDebug("转换数据：" + query);
        ContentValues values = new ContentValues();
        String[] sets = query.split("&");
        for (int i = 0; i < sets.length; i++) {
            // "a=1&b=&c" gives a→"1", b→"" and c→"", because split drops trailing empty strings.
            // "x=1=2" keeps only "1", and a repeated key keeps its last value.
            String[] pair = sets[i].split("=");
            if (pair.length > 1) {
                values.put(pair[0], pair[1]);
            } else {
                values.put(pair[0], "");
            }
        }
        return values;
    }
}
