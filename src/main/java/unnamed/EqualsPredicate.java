package unnamed;

public final class EqualsPredicate implements FilterPredicate {
    public final Object value;

    public EqualsPredicate(final Object value) {
        this.value = value;
    }

    @Override
    public final boolean test(final Object value) {
        return PredicateUtils.isEqual(this.value, value);
    }

    @Override
    public FilterPredicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public FilterPredicate and(FilterPredicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public FilterPredicate or(FilterPredicate other) {
        return PredicateUtils.or(this, other);
    }
}
