/*
 * Intercepts each OkHttp call. When the Authorization header parses as a JSON object with a
 * signatureD key, deviceId is removed and the rewritten request is sent; otherwise the request
 * goes through unchanged. When ContentLog.isDebug() is true, the request is logged before sending
 * and the request and response afterwards, with bodies decoded in their declared charset or UTF-8.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.obraren.content.ContentLog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetLogInterceptor implements Interceptor {

    /**
     * Returns before reading the body when debug logging is off, so requests are not copied for
     * logging then.
     */
    private void logRequest(Request request) {
        if (!ContentLog.isDebug()) {
            return;
        }
        HttpUrl url = request.url();
        String authorization = request.header("Authorization");
        String method = request.method();
        String body = readRequestBody(request.body());

        ContentLog.d("NetRequest_OkHttp", " " + "\n" +
                "============================" + "\n" +
                "     发起请求" + "\n" +
                "     Method:" + method + "\n" +
                " RequestUrl:" + url + "\n" +
                "     Hearer:" + authorization + "\n" +
                "RequestData:" + body + "\n" +
                "============================");
    }

    private void logResponse(Request request, Response response) {
        if (!ContentLog.isDebug()) {
            return;
        }

        HttpUrl url = request.url();
        String authorization = request.header("Authorization");
        String method = request.method();
        String requestBody = readRequestBody(request.body());
        String responseBody = readResponseBody(response.body());

        ContentLog.d("NetRequest_OkHttp", " " + "\n" +
                "============================" + "\n" +
                "     请求结果" + "\n" +
                "     Method:" + method + "\n" +
                " RequestUrl:" + url + "\n" +
                "     Hearer:" + authorization + "\n" +
                "RequestData:" + requestBody + "\n" +
                "   Response:" + responseBody + "\n" +
                "============================");
    }

    /**
     * Writes the body into a separate buffer and decodes it; on IOException the error is logged
     * and any bytes already written are still decoded.
     */
    private String readRequestBody(@Nullable RequestBody body) {
        if (body == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
        } catch (IOException e) {
            ContentLog.e("NetRequest_OkHttp", e);
        }

        Charset charset = null;

        MediaType contentType = body.contentType();
        if (contentType != null) {
            // charset(UTF_8) already returns UTF-8 when the type names no charset, so the null
            // check below only covers a body with no content type.
            charset = contentType.charset(StandardCharsets.UTF_8);
        }

        if (charset == null) {
            charset = StandardCharsets.UTF_8;
        }
        return buffer.readString(charset);
    }

    private String readResponseBody(@Nullable ResponseBody body) {
        if (body == null) {
            return "";
        }

        BufferedSource source = body.source();
        long contentLength = body.contentLength();
        try {
            // Pulls the whole body into the source's buffer; a read failure is ignored and
            // whatever has arrived is logged.
            source.request(Long.MAX_VALUE);
        } catch (IOException ignored) {
        }
        Buffer buffer = source.getBuffer();

        Charset charset = null;
        MediaType mediaType = body.contentType();
        if (mediaType != null) {
            charset = mediaType.charset(StandardCharsets.UTF_8);
        }

        if (charset == null) {
            charset = StandardCharsets.UTF_8;
        }

        // A declared length of 0 gives an empty string, while an unknown length (-1) is still
        // read.
        if (contentLength == 0) {
            return "";
        }

        // Reading a clone leaves the buffered bytes in place, so the caller still gets the full
        // response body.
        return buffer.clone().readString(charset);
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        String authorization = headers.get("Authorization");
        Request newRequest = null;
        try {
            // A missing or empty header becomes {}, which has no signatureD and is left alone; a
            // header that is not a JSON object throws, is logged, and the original request is
            // sent.
            JSONObject authorizationJson = new JSONObject((authorization == null || authorization.isEmpty()) ? "{}" : authorization);
            if (authorizationJson.has("signatureD")) {
                authorizationJson.remove("deviceId");
                Headers newHeaders = headers.newBuilder()
                        .set("Authorization", authorizationJson.toString())
                        .build();
                newRequest = request.newBuilder()
                        .headers(newHeaders)
                        .build();
            }
        } catch (JSONException e) {
            ContentLog.e("NetRequest_OkHttp", e);
        }
        newRequest = newRequest == null ? request : newRequest;

        // Logs the incoming request rather than the rewritten one, so the logged header may still
        // hold deviceId.
        logRequest(request);

        Response response = chain.proceed(newRequest);

        logResponse(request, response);

        return response;
    }
}
