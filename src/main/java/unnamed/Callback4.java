package unnamed;

public interface Callback4<T> {
    void onError(String message);

    void onSuccess2(T data);

    void onCancel();
}
