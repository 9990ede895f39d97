package unnamed;

import com.obraren.sceneadsdk.base.common.BaseMessage;

/**
 * 通知各网页当前接收消息的网页标识
 */
public class NotifyEvent extends BaseMessage<String> {

    public NotifyEvent(int what, String flag) {
        super(what, flag);
    }
}
