/*
 * Generic callback for one outcome: an error message, data of type T, or cancellation.
 */
package unnamed;

public interface WeixinInfoCallback<T> {
    void onError(String message);

    void onSuccess2(T data);

    void onCancel();
}
