/*
 * Static helpers for null-safe equality, null checks, hashing several values and building toString
 * text. toStringHelper starts a ToStringHelper with a class's short name. Each add appends a named
 * or unnamed entry to a linked list, and toString walks that list to print the class name followed
 * by the entries in braces, joined by a separator. omitNullValues may be called at any point
 * before toString, because the flag is read only when the text is built.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import com.obraren.app.StringHelper;

public final class MoreObjects {
    private MoreObjects() {}

    /**
     * True for the same reference, including two nulls; otherwise it delegates to a.equals(b), so
     * a null a with a non-null b gives false.
     */
    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Returns first when it is non-null, otherwise second, and throws NullPointerException when
     * both are null.
     */
    public static <T> T firstNonNull(@Nullable T first, @Nullable T second) {
        return first != null ? first : checkNotNull(second);
    }

    public static <T> T checkNotNull(T reference) {
        Objects.requireNonNull(reference);
        return reference;
    }

    public static <T> T requireNonNull(T reference) {
        Objects.requireNonNull(reference);
        return reference;
    }

    /**
     * A String message selects this overload; any other object goes to the next one, which turns
     * it into text with String.valueOf, so a null message reads null.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        Objects.requireNonNull(reference, errorMessage);
        return reference;
    }

    public static <T> T checkNotNull(T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Hashes the values in order, so swapping two arguments usually changes the result; no
     * arguments give 1 and a null array gives 0.
     */
    public static int hashOf(@Nullable Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static ToStringHelper toStringHelper(Object o) {
        return new ToStringHelper(simpleName(o.getClass()));
    }

    public static ToStringHelper toStringHelper(Class<?> clazz) {
        return new ToStringHelper(simpleName(clazz));
    }

    public static ToStringHelper toStringHelper(String className) {
        return new ToStringHelper(className);
    }

    /**
     * After the replaceAll, it keeps the text after the last '$', or after the last '.' if there
     * is no '$', or the whole name when neither appears: a name ending in Outer$Inner gives Inner,
     * and pkg.Foo gives Foo.
     */
    static String simpleName(Class<?> clazz) {
        String name = clazz.getName().replaceAll(StringHelper.decode(""), StringHelper.decode(""));
        int start = name.lastIndexOf('$');

        if (start == -1) {
            start = name.lastIndexOf('.');
        }
        return name.substring(start + 1);
    }

    public static final class ToStringHelper {
        private final String className;
        /**
         * Sentinel node that holds no entry; the real entries start at head.next.
         */
        private final ValueHolder head;
        /**
         * Last node; newHolder links each new entry after it, so entries print in the order they
         * were added.
         */
        private ValueHolder tail;
        private boolean omitNulls;

        ToStringHelper(String className) {
            this.head = new ValueHolder();
            this.tail = head;
            this.className = checkNotNull(className);
        }

        public ToStringHelper omitNullValues() {
            omitNulls = true;
            return this;
        }

        public ToStringHelper add(String name, @Nullable Object value) {
            return addHolder(name, value);
        }

        /**
         * Primitive values are stored as text, so they are never null and omitNullValues never
         * drops them.
         */
        public ToStringHelper add(String name, boolean value) {
            return addHolder(name, String.valueOf(value));
        }

        public ToStringHelper add(String name, char value) {
            return addHolder(name, String.valueOf(value));
        }

        public ToStringHelper add(String name, double value) {
            return addHolder(name, String.valueOf(value));
        }

        public ToStringHelper add(String name, float value) {
            return addHolder(name, String.valueOf(value));
        }

        public ToStringHelper add(String name, int value) {
            return addHolder(name, String.valueOf(value));
        }

        public ToStringHelper add(String name, long value) {
            return addHolder(name, String.valueOf(value));
        }

        /**
         * Adds an entry without a name, which prints as the value alone.
         */
        public ToStringHelper add(@Nullable Object value) {
            return setHolderValue(value);
        }

        public ToStringHelper add(boolean value) {
            return setHolderValue(String.valueOf(value));
        }

        public ToStringHelper add(char value) {
            return setHolderValue(String.valueOf(value));
        }

        public ToStringHelper add(double value) {
            return setHolderValue(String.valueOf(value));
        }

        public ToStringHelper add(float value) {
            return setHolderValue(String.valueOf(value));
        }

        public ToStringHelper add(int value) {
            return setHolderValue(String.valueOf(value));
        }

        public ToStringHelper add(long value) {
            return setHolderValue(String.valueOf(value));
        }

        /**
         * The name must be non-null; a null name throws NullPointerException.
         */
        private ToStringHelper addHolder(String name, @Nullable Object value) {
            ValueHolder valueHolder = newHolder();
            valueHolder.value = value;
            valueHolder.name = checkNotNull(name);
            return this;
        }

        private ToStringHelper setHolderValue(@Nullable Object value) {
            ValueHolder valueHolder = newHolder();
            valueHolder.value = value;
            return this;
        }

        private ValueHolder newHolder() {
            ValueHolder valueHolder = new ValueHolder();
            tail = tail.next = valueHolder;
            return valueHolder;
        }

        @Override
        public String toString() {
            boolean omitNullValuesSnapshot = omitNulls;
            String nextSeparator = "";
            StringBuilder builder = new StringBuilder(32).append(className).append('{');
            for (ValueHolder valueHolder = head.next; valueHolder != null; valueHolder = valueHolder.next) {
                // Entries with a null value are skipped only when omitNulls was set; otherwise a
                // null value prints as null.
                if (!omitNullValuesSnapshot || valueHolder.value != null) {
                    // The separator is empty before the first printed entry and set afterwards, so
                    // it appears only between entries, even when skipped entries come first.
                    builder.append(nextSeparator);
                    nextSeparator = StringHelper.decode("");
                    if (valueHolder.name != null) {
                        builder.append(valueHolder.name).append('=');
                    }
                    builder.append(valueHolder.value);
                }
            }
            return builder.append('}').toString();
        }

        private static final class ValueHolder {
            String name;
            Object value;
            ValueHolder next;
        }
    }
}
