/*
 * Reports an operation's outcome as a success flag plus an error message string.
 */
package unnamed;

/**
 * 结果回调
 */
public interface ResultCallback4 {
    void onResult(boolean isSuccess, String errorMsg);
}
