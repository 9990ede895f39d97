package unnamed;

/**
 * Addresses of the game account's login requests. None is known, so each stays empty and the
 * request is not made.
 */
public class LoginUrls {

    public static String guestLoginUrl = "";

    public static String refreshTokenUrl = "";

    public static String authLoginUrl = "";
}
