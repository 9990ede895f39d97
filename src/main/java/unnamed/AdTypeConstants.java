/*
 * A message type built on BaseMessage that also carries integer ad type codes from 1 to 12. The
 * constructors pass the type and optional payload straight to the base message.
 */
package unnamed;

public class AdTypeConstants extends com.obraren.sceneadsdk.base.common.BaseMessage {
    public AdTypeConstants() {
    }

    public AdTypeConstants(int type) {
        super(type);
    }

    public AdTypeConstants(int type, Object obj) {
        super(type, obj);
    }


    /**
     * The codes run consecutively from 1 to 12, with no meaning given beyond their number.
     */
    public static final int AD_TYPE_1 = 1;
    public static final int AD_TYPE_2 = 2;
    public static final int AD_TYPE_3 = 3;
    public static final int AD_TYPE_4 = 4;
    public static final int AD_TYPE_5 = 5;
    public static final int AD_TYPE_6 = 6;
    public static final int AD_TYPE_7 = 7;
    public static final int AD_TYPE_8 = 8;
    public static final int AD_TYPE_9 = 9;
    public static final int AD_TYPE_10 = 10;
    public static final int AD_TYPE_11 = 11;
    public static final int AD_TYPE_12 = 12;

}
