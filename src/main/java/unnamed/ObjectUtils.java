/*
 * Null-tolerant equality: the same reference or two nulls are equal, otherwise lhs.equals decides,
 * and a null lhs with a non-null rhs is unequal.
 */
package unnamed;

public final class ObjectUtils {

	public static boolean isEqual(Object lhs, Object rhs) {
		return lhs == rhs || (null != lhs && lhs.equals(rhs)) ;
	}
}
