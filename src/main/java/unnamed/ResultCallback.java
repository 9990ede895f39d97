/*
 * Two-outcome callback: success with a typed result, or failure with a message.
 */
package unnamed;

public interface ResultCallback<T> {
	void onSuccess(T data);

	void onFailure(String msg);
}
