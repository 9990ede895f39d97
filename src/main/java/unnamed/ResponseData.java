/*
 * Result of a client request: a status code, a message, a header map and a map of extra content,
 * all set in the constructor. The maps are stored and returned by reference, so a change made
 * through a getter is seen by every holder.
 */
package unnamed;

import java.util.HashMap;

/**
 * 客户端返回数据实体类
 */
public class ResponseData {

    // 状态码
    private final int code;
    // 消息
    private final String message;
    // 头信息
    private final HashMap<String, String> headers;
    // 内容
    private final HashMap<String, Object> extras;

    /**
     * Maps are kept as passed, without copying, and null is accepted for any argument.
     */
    public ResponseData(int code, String message, HashMap<String, String> headers, HashMap<String, Object> extras) {
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.extras = extras;
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public String getMessage() {
        return message;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public int getCode() {
        return code;
    }
}
