package unnamed;

public interface ValueEvaluator<T> {
    /**
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start value.
     * @param endValue   The end value.
     * @return The value for the given <code>fraction</code>.
     */
    public T evaluate(float fraction, T startValue, T endValue);
}
