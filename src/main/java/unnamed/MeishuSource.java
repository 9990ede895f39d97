package unnamed;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;

/**
 * 美数广告平台
 */
public class MeishuSource extends AdSource {

    public static final String SOURCE_TYPE = "MEISHU";

    @Override
    public String getSourceType() {
        return SOURCE_TYPE;
    }
}
