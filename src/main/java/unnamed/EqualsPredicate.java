/*
 * Matches any value equal to a fixed value via PredicateUtils.isEqual, and builds negation and
 * and/or combinations through PredicateUtils with itself as an operand.
 */
package unnamed;

public final class EqualsPredicate implements ObjectPredicate {
    public final Object value;

    public EqualsPredicate(final Object value) {
        this.value = value;
    }

    @Override
    public final boolean test(final Object value) {
        return PredicateUtils.isEqual(this.value, value);
    }

    @Override
    public ObjectPredicate negate() {
        return PredicateUtils.negate(this);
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
