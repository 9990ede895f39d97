package unnamed;

/**
 * 发给网页的消息：标识与内容
 */
public class WebMessageData {

    private final String flag;
    private final String message;

    public WebMessageData(String flag, String message) {
        this.flag = flag;
        this.message = message;
    }

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}
