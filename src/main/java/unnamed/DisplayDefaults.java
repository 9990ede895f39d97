/*
 * Shared constants for default width, default and maximum height, and a default city.
 */
package unnamed;

public interface DisplayDefaults {

    int DEFAULT_WIDTH = 1080;

    int MAX_HEIGHT = 1090;

    int DEFAULT_HEIGHT = 1090;

    String DEFAULT_CITY = "广州";

}
