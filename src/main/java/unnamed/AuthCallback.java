package unnamed;

/**
 * 授权结果回调
 */
public interface AuthCallback<T> {
    void onSuccess(T data);

    void onCancel();

    void onFinish();
}
