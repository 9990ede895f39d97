package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectPredicateTest {

    /** and() of negated predicates holds only where both hold; or() holds where either holds. */
    @Test
    public void negatedPredicatesCombine() {
        ObjectPredicate neither = new EqualsPredicate(1).negate().and(new EqualsPredicate(2).negate());
        assertFalse(neither.test(1));
        assertFalse(neither.test(2));
        assertTrue(neither.test(3));

        ObjectPredicate notOneOrTwo = new EqualsPredicate(1).negate().or(new EqualsPredicate(2));
        assertTrue(notOneOrTwo.test(2));
        assertTrue(notOneOrTwo.test(3));
        assertFalse(notOneOrTwo.test(1));
    }

    /** A combined or() can be extended with or() and narrowed with and(). */
    @Test
    public void combinedPredicatesCombine() {
        ObjectPredicate oneTwoOrThree = new EqualsPredicate(1).or(new EqualsPredicate(2)).or(new EqualsPredicate(3));
        assertTrue(oneTwoOrThree.test(3));
        assertTrue(oneTwoOrThree.test(1));
        assertFalse(oneTwoOrThree.test(4));

        ObjectPredicate onlyTwo = new EqualsPredicate(1).or(new EqualsPredicate(2)).and(new EqualsPredicate(2));
        assertTrue(onlyTwo.test(2));
        assertFalse(onlyTwo.test(1));
    }
}
