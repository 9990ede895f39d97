package unnamed;

import java.util.Objects;

/**
 * 检查是否为null的Predicate
 *
 */
public final class NullPredicate implements FilterPredicate {

    public static final NullPredicate INSTANCE = new NullPredicate();

    private NullPredicate() {
    }

    @Override
    public FilterPredicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public final boolean test(Object input) {
        return Objects.isNull(input);
    }

    @Override
    public FilterPredicate or(FilterPredicate other) {
        return PredicateUtils.or(this, other);
    }

    @Override
    public FilterPredicate and(FilterPredicate other) {
        return PredicateUtils.and(this, other);
    }
}
