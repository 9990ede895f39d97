/*
 * A BaseMessage with an int type and a String payload; TYPE_DEFAULT is 1.
 */
package unnamed;

public class CodeMessage extends com.obraren.sceneadsdk.base.common.BaseMessage<String> {

    public static final int TYPE_DEFAULT = 1;

    public CodeMessage(int type, String message) {
        super(type, message);
    }

}
