/*
 * Callback that delivers raw bytes on success, or a failure signal with no detail.
 */
package unnamed;

public interface ByteCallback {

    void onSuccess(byte[] bytes);

    void onFailure();
}
