/*
 * Holds the application key, resolved once through StringHelper when the class loads.
 */
package unnamed;

import com.obraren.app.StringHelper;

public class AppConstants {

    public static final String APP_KEY = StringHelper.getText("");
}
