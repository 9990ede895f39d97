package unnamed;

import com.obraren.content.ContentLog;
import com.obraren.content.model.ContentConfig;

/**
 * 信息流内容被点击
 */
public final class ContentClickHelper {

    private ContentClickHelper() {
    }

    public static void onClick(ContentConfig config) {
        ContentLog.d("content_click", "click " + (config != null ? config.getAppId() : null));
    }
}
