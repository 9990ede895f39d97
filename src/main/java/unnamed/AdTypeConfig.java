/*
 * BaseMessage subclass that passes an ad type code to its parent; the constants give splash 1,
 * interstitial 2 and reward 3.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.BaseMessage;

public class AdTypeConfig extends BaseMessage {

    public static final int TYPE_SPLASH = 1;

    public static final int TYPE_INTERSTITIAL = 2;

    public static final int TYPE_REWARD = 3;

    public AdTypeConfig(int type) {
        super(type);
    }

}
