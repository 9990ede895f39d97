package unnamed;

/**
 * Chainable 的前后组合
 */
public final class Chainables {

    private Chainables() {
    }

    /**
     * 先 first 再 after
     */
    public static Chainable andThen(Chainable first, Chainable after) {
        return new Chained(first, after);
    }

    /**
     * 先 before 再 first
     */
    public static Chainable compose(Chainable first, Chainable before) {
        return new Chained(before, first);
    }

    private static final class Chained implements Chainable {
        private final Chainable first;
        private final Chainable second;

        Chained(Chainable first, Chainable second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public Object apply(Object value) {
            return second.apply(first.apply(value));
        }

        @Override
        public Chainable andThen(Chainable after) {
            return Chainables.andThen(this, after);
        }

        @Override
        public Chainable compose(Chainable before) {
            return Chainables.compose(this, before);
        }
    }
}
