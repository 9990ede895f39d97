/*
 * Holds a private log tag and a public status code fixed at zero.
 */
package unnamed;

public class AliveConstants {

    private static final String TAG = "ALIVE3." + AliveConstants.class.getSimpleName();
    public static final  int STATUS_CODE = 0;
}
