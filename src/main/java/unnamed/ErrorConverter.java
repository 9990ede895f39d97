package unnamed;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;

import java.io.IOException;

import org.json.JSONException;

/**
 * 把 OkHttp 请求中的异常转成 Volley 的错误，回调沿用 Volley 的 ErrorListener
 */
public final class ErrorConverter {

    private ErrorConverter() {
    }

    public static VolleyError toVolleyError(Exception e) {
        if (e instanceof VolleyError) {
            return (VolleyError) e;
        }
        if (e instanceof JSONException) {
            return new ParseError(e);
        }
        if (e instanceof IOException) {
            return new NoConnectionError(e);
        }
        return new VolleyError(e);
    }
}
