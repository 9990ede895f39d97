package unnamed;

/**
 * Wraps another ObjectPredicate and answers test by passing it and the target to
 * PredicateUtils.not. negate, and and or each build on this wrapper itself through PredicateUtils.
 */
public final class ObjectPredicateWrapper implements ObjectPredicate {

    public final ObjectPredicate delegate;

    public ObjectPredicateWrapper(ObjectPredicate delegate) {
        this.delegate = delegate;
    }

    @Override
    public ObjectPredicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public final boolean test(Object target) {
        return PredicateUtils.not(delegate, target);
    }

    @Override
    public ObjectPredicate and(ObjectPredicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public ObjectPredicate or(ObjectPredicate other) {
        return PredicateUtils.or(this, other);
    }
}
