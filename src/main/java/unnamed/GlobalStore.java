/*
 * Exposes one static HashMap that every caller reads and mutates directly, with no
 * synchronization.
 */
package unnamed;

import java.util.HashMap;

public class GlobalStore {
    private static HashMap<String, Object> values = new HashMap<>();

    public static HashMap<String, Object> getValues() {
        return values;
    }
}
