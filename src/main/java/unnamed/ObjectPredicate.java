package unnamed;

/**
 * 对一个值做判断，可与其它判断组合
 */
public interface ObjectPredicate {

    boolean test(Object value);

    ObjectPredicate and(ObjectPredicate other);

    ObjectPredicate or(ObjectPredicate other);

    ObjectPredicate negate();
}
