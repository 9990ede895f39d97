/*
 * Returns a fixed HTTPS endpoint for fetching a third-party game token.
 */
package unnamed;

public class GameApiUrls {

    public static String getTokenUrl() {
        return "https://gamepay.cmcm.com/v1/thirdgame/getToken";
    }

}
