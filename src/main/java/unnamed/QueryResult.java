/*
 * Holds a public list of names and a list of records, each a string-keyed map; both start empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class QueryResult {
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> records = new ArrayList<>();
}
