package unnamed;

/**
 * 用于从 {@link ResultWrapper} 中获取错误对象 {@link Throwable error}
 */
@SuppressWarnings({"rawtypes", "unchecked", "WeakerAccess"})
public final class ErrorUtils {

    private ErrorUtils() {
    }

    public static Throwable getThrowable(ResultWrapper wrapper) {
        return wrapper.getError();
    }
}
