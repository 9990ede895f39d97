/*
 * Walks arrays of one to five dimensions and returns them unchanged, while @EnsuresNonNull tells
 * the Checker Framework the argument is non-null. The walk recurses into every element that is
 * itself an array of references and stops at primitive arrays.
 */
package unnamed;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class NonNullArrays {

	private NonNullArrays() {
		throw new AssertionError("shouldn't be instantiated");
	}

	@EnsuresNonNull("#1")
	public static <T> T[] nonNullArray(final T[] array) {
		return checkElementsNonNull(array);
	}

	@EnsuresNonNull("#1")
	public static <T> T[][] nonNullArray2D(final T[][] array) {
		return checkElementsNonNull(array);
	}

	@EnsuresNonNull("#1")
	public static <T> T[][][] nonNullArray3D(final T[][][] array) {
		return checkElementsNonNull(array);
	}

	@EnsuresNonNull("#1")
	public static <T> T[][][][] nonNullArray4D(final T[][][][] array) {
		return checkElementsNonNull(array);
	}

	@EnsuresNonNull("#1")
	public static <T> T[][][][][] nonNullArray5D(final T[][][][][] array) {
		return checkElementsNonNull(array);
	}

	private static <T> T[] checkElementsNonNull(final T[] array) {
		for (int i = 0; i < array.length; i++) {
			checkNestedElements(array[i]);
		}
		return array;
	}

	private static void checkNestedElements(final Object nestedElement) {
		// A null element at any level makes getClass throw NullPointerException, which is how the
		// check fails.
		final Class<?> nestedComponentClass = nestedElement.getClass().getComponentType();
		if (nestedComponentClass != null && !nestedComponentClass.isPrimitive()) {
			checkElementsNonNull((Object[]) nestedElement);
		}
	}

	@EnsuresNonNull("#1")
	public static <T> T nonNull(final T single) {
		// Does no runtime check. Only the annotation marks the value as non-null.
		return single;
	}
}
