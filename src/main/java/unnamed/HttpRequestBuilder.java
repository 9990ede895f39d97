/*
 * Declares a chained request builder: addParam and addHeader return the builder. The two execute
 * methods each yield an HttpResponse, and executeWith also takes an explicit RequestClient.
 */
package unnamed;

import com.obraren.tool.network.core.RequestClient;
import com.obraren.tool.network.response.IResponse;

public interface HttpRequestBuilder {

    HttpRequestBuilder addParam(String key, Object value);

    HttpRequestBuilder addHeader(String name, String value);

    <T> HttpResponse execute(IResponse<T> response);

    <T> HttpResponse executeWith(RequestClient requestClient, IResponse<T> response);
}
