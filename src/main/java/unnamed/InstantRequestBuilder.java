package unnamed;

import com.nearme.instant.router.callback.Callback;

import java.util.Map;

/**
 * 快应用请求的参数
 */
public class InstantRequestBuilder {

    Map<String, String> headers;

    Map<String, String> params;

    Map<String, String> formFields;

    Map<String, String> queryParams;

    Callback callback;

    String url;
}
