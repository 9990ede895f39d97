package unnamed;

import com.google.gson.JsonObject;

/**
 * Builds the JSON body of a request: subclasses add their properties to {@link #json}.
 */
public abstract class BaseRequestBuilder {

    protected final JsonObject json = new JsonObject();

    public abstract String buildJson();
}
