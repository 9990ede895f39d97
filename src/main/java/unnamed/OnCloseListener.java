/*
 * Defines a callback whose single method runs when something closes.
 */
package unnamed;

public interface OnCloseListener {
    /**
     * 关闭时调用
     */
    void onClose();
}
