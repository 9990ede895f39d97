package unnamed;

/**
 * Key constants shared with {@link Keys}.
 */
public interface Keys2 {
}
