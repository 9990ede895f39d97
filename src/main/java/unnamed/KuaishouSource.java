package unnamed;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;

/**
 * 快手广告平台
 */
public class KuaishouSource extends AdSource {

    public static final String SOURCE_TYPE = "KUAISHOU";

    @Override
    public String getSourceType() {
        return SOURCE_TYPE;
    }
}
