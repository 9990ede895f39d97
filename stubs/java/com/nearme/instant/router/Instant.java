// Stand-in for the OPPO instant-app router SDK (com.nearme.instant.router), which no registry serves: the request and "from" builder bases the app extends.
package com.nearme.instant.router;

/**
 * Instant-app router: the bases of a request and of the "from" (source) description.
 */
public final class Instant {

    private Instant() {
    }

    /** Base of a router request. */
    public abstract static class Req {
    }

    /** Builds the text that tells the instant app where the call comes from. */
    public abstract static class FromBuilder {

        public abstract String build();

        public abstract FromBuilder set(String key, String value);

        public abstract FromBuilder setScene(String scene);

        public abstract FromBuilder setTraceId(String traceId);
    }
}
