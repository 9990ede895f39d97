package common.base;

/**
 * Base type of list holders.
 */
public interface ListBase {
}
