package unnamed;

/**
 * Login state of the game account for those who wait for it: set on a successful login, reset on
 * release.
 */
public class LoginSync {

    private static volatile boolean loggedIn;

    public static void onLoginSuccess() {
        loggedIn = true;
    }

    public static void release() {
        loggedIn = false;
    }
}
