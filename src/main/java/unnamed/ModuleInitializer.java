/*
 * Contract for code that sets itself up from the running Application instance.
 */
package unnamed;

import android.app.Application;

public interface ModuleInitializer {

    void init(Application app);
}
