package unnamed;

/**
 * Represents a named {@link String} value.
 */
public interface NamedValue {

    /**
     * Returns the name of this {@link NamedValue}.
     */
    String getName();

    /**
     * The value of this {@link NamedValue}.
     */
    String getValue();

}
