/*
 * Base request that takes its headers, params, form fields, query params, callback and URL from an
 * InstantRequestBuilder.
 */
package unnamed;

import com.nearme.instant.router.Instant;
import com.nearme.instant.router.callback.Callback;

import java.util.Map;

public abstract class BaseInstantRequest extends Instant.Req {
    
    Map<String, String> headers;
    
    Map<String, String> params;
    
    Map<String, String> formFields;
    
    Map<String, String> queryParams;
    
    Callback callback;

    String url;
    
    /**
     * Each field is assigned the builder's reference, so the maps are shared with the builder and
     * not copied.
     */
    BaseInstantRequest(InstantRequestBuilder builder) {
      this.headers = builder.headers;
      this.params = builder.params;
      this.formFields = builder.formFields;
      this.queryParams = builder.queryParams;
      this.callback = builder.callback;
      this.url = builder.url;
    }
}
