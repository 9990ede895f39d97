package unnamed;

/**
 * 结果或错误
 */
public class ResultWrapper<T> {

    private final T result;
    private final Throwable error;

    public ResultWrapper(T result, Throwable error) {
        this.result = result;
        this.error = error;
    }

    public T getResult() {
        return result;
    }

    public Throwable getError() {
        return error;
    }
}
