/*
 * A singleton predicate that is true only for null input. negate, or and and build composite
 * predicates through PredicateUtils.
 */
package unnamed;

import java.util.Objects;

/**
 * 检查是否为null的Predicate
 *
 */
public final class NullPredicate implements ObjectPredicate {

    public static final NullPredicate INSTANCE = new NullPredicate();

    /**
     * The constructor is private so that INSTANCE is the only instance.
     */
    private NullPredicate() {
    }

    @Override
    public ObjectPredicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public final boolean test(Object input) {
        return Objects.isNull(input);
    }

    @Override
    public ObjectPredicate or(ObjectPredicate other) {
        return PredicateUtils.or(this, other);
    }

    @Override
    public ObjectPredicate and(ObjectPredicate other) {
        return PredicateUtils.and(this, other);
    }
}
