package unnamed;

import com.obraren.sceneadsdk.base.common.BaseMessage;

/**
 * 发给网页的消息事件
 */
public class WebMessageEvent extends BaseMessage<WebMessageData> {

    public WebMessageEvent(int what, WebMessageData data) {
        super(what, data);
    }
}
