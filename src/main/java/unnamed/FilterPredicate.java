/*
 * A predicate built from two others held in public final fields. test returns
 * PredicateUtils.testOr for the pair and the input, and and, negate and or wrap this predicate
 * into new ones through PredicateUtils.
 */
package unnamed;

/** Predicate that combines two predicates. */
public final class FilterPredicate implements ObjectPredicate {

    public final ObjectPredicate first;
    public final ObjectPredicate second;

    public FilterPredicate(ObjectPredicate first,
                             ObjectPredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object t) {
        // The two predicates go to testOr in declaration order, first then second.
        return PredicateUtils.testOr(this.first, this.second, t);
    }

    @Override
    public ObjectPredicate and(ObjectPredicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public ObjectPredicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public ObjectPredicate or(ObjectPredicate other) {
        return PredicateUtils.or(this, other);
    }
}
