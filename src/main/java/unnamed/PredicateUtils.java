package unnamed;

import java.util.Objects;

/**
 * ObjectPredicate 的组合
 */
public final class PredicateUtils {

    private PredicateUtils() {
    }

    public static boolean testOr(ObjectPredicate first, ObjectPredicate second, Object value) {
        return first.test(value) || second.test(value);
    }

    public static boolean not(ObjectPredicate predicate, Object value) {
        return !predicate.test(value);
    }

    public static boolean isEqual(Object expected, Object value) {
        return Objects.equals(expected, value);
    }

    public static ObjectPredicate or(ObjectPredicate first, ObjectPredicate second) {
        return new FilterPredicate(first, second);
    }

    public static ObjectPredicate negate(ObjectPredicate predicate) {
        return new ObjectPredicateWrapper(predicate);
    }

    /**
     * first 与 second 都成立：not(not first or not second)
     */
    public static ObjectPredicate and(ObjectPredicate first, ObjectPredicate second) {
        return negate(or(negate(first), negate(second)));
    }
}
