package unnamed;

import com.obraren.tool.network.core.RequestClient;
import com.obraren.tool.network.response.IResponse;

public interface RequestBuilder2 {

    RequestBuilder2 addParam(String key, Object value);

    RequestBuilder2 addHeader(String name, String value);

    <T> HttpResponse execute(IResponse<T> response);

    <T> HttpResponse executeWith(RequestClient requestClient, IResponse<T> response);
}
