/*
 * Static notification hooks for connectivity listeners whose bodies are empty, so calling them has
 * no effect on the listener.
 */
package unnamed;

public final class CallbackStubs {

    public static void notifySuccess(ConnectivityReceiver.ConnectivityListener listener, String status) {
        // 空实现
    }

    public static void notifyError(ConnectivityReceiver.ConnectivityListener listener, String errorMessage) {
        // 空实现
    }
}
