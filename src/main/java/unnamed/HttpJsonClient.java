/*
 * Sends a JSON request over one shared OkHttp client and reports the result through Volley-style
 * listeners. postJson builds a signed header object and sends it as a single HTTP header. When
 * params are given, it wraps and encodes them as a POST body, then queues the call. OkHttp's
 * callback decodes the reply, checks a numeric state field where 0 means success, and hands each
 * listener call to MainThreadRunner. logSuccess and logFailure write request and response details
 * only when logging is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.net.RequestHeaderUtils;
import com.obraren.sceneadsdk.base.net.StarbabaServerError;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OKHttp 网络请求client
 */
public class HttpJsonClient{
	protected static final String logTag = StringHelper.getText("");
	private static OkHttpClient client;

	/**
	 * Builds the client on the first call and reuses it for later calls, with a 30-second connect
	 * timeout and retry on connection failure.
	 */
	public static OkHttpClient getClient() {
		if (client == null) {
			client = new OkHttpClient.Builder()
					.connectTimeout(30, TimeUnit.SECONDS)
					.eventListenerFactory(EventListenerProvider.create())
					.retryOnConnectionFailure(true)
					.build();
		}
		return client;
	}

	public static void postJson(Context context, final String url, final JSONObject params, final com.android.volley.Response.Listener<JSONObject> listener, final com.android.volley.Response.ErrorListener errorListener) {
		final JSONObject header = RequestHeaderUtils.buildHeader(context);
		try {
			// The current time in milliseconds goes into the header before signing, so the
			// signature covers it. If a JSONException occurs, the header is sent without the time
			// and signature values.
			header.put(StringHelper.getText(""), System.currentTimeMillis());
			String str = EncodeUtils.sign(header);
			header.put(StringHelper.getText(""), str);
		} catch (JSONException e) {
		}
		String headerStr = header.toString();
		Request.Builder requestBuilder = new Request.Builder().url(url);
		Headers.Builder headBuilder = new Headers.Builder();
		// addUnsafeNonAscii accepts a value with non-ASCII characters, which Headers.Builder.add
		// would reject with an IllegalArgumentException.
		headBuilder.addUnsafeNonAscii(StringHelper.getText(""), headerStr);
		requestBuilder.headers(headBuilder.build());
		// With null params no body is set, so the request stays an OkHttp GET.
		if (params != null){
			JSONObject jsonObject = new JSONObject();//创建json对象
			try {
				// params is nested under one key of a wrapper object, and the wrapper's text is
				// then encoded as the body.
				jsonObject.put(StringHelper.getText(""), params);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String jsonStr = EncodeUtils.encodeBody(jsonObject.toString());
			MediaType json = MediaType.parse(StringHelper.getText(""));
			RequestBody body = RequestBody.create(json, jsonStr);
			requestBuilder.post(body);
		}

		Request request = requestBuilder.build();
		getClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
				// Logging happens inside the posted task, so a failure with no errorListener is
				// not logged either.
				if (errorListener != null) {
					MainThreadRunner.post(() -> {
						logFailure(call, headerStr, params, e);
						errorListener.onErrorResponse(new VolleyError(e.getMessage()));
					});
				}
			}

			@Override
			public void onResponse(@NonNull final Call call, @NonNull final Response response) {
				try {
					ResponseBody responseBody = response.body();
					if (responseBody != null) {
						// string() reads the whole body, and EncodeUtils.decodeBody runs on it
						// before parsing. Any decode or JSON error jumps to the catch below and is
						// reported as a ParseError.
						String jsonStr = EncodeUtils.decodeBody(responseBody.string());
						final JSONObject json = new JSONObject(jsonStr);
						// optInt returns 0 when the field is missing or not numeric, so a reply
						// without it is treated as success.
						int state = json.optInt(StringHelper.getText(""));
						if (state == 0) {    //成功
							if (listener != null) {
								MainThreadRunner.post(() -> {
									logSuccess(call, headerStr, params, json);
									// The listener gets only the nested object under one key, and
									// optJSONObject yields null if that key is absent.
									listener.onResponse(json.optJSONObject(StringHelper.getText("")));
								});
							}
						} else {
							// The transport succeeded, so the server's state code and message go
							// into a StarbabaServerError, and it is logged through logSuccess.
							String message = json.optString(StringHelper.getText(""));
							final StarbabaServerError volleyError = new StarbabaServerError();
							volleyError.setErrorCode(state);
							volleyError.setMessage(message);
							if (errorListener != null) {
								MainThreadRunner.post(() -> {
									logSuccess(call, headerStr, params, json);
									errorListener.onErrorResponse(volleyError);
								});
							}
						}
					} else {
						// responseBody is null.
						final NullPointerException error = new NullPointerException(StringHelper.getText(""));
						final VolleyError first = new ParseError(error);
						// Copying the stack trace makes the ParseError point at the
						// NullPointerException created here.
						first.setStackTrace(error.getStackTrace());
						if (errorListener != null) {
							MainThreadRunner.post(() -> {
								logFailure(call, headerStr, params, error);
								errorListener.onErrorResponse(first);
							});
						}
					}
				} catch (final Exception e) {
					if (LogUtils.isLogEnable()) {
						e.printStackTrace();
					}
					final VolleyError first = new ParseError(e);
					first.setStackTrace(e.getStackTrace());
					if (errorListener != null) {
						MainThreadRunner.post(() -> {
							logFailure(call, headerStr, params, e);
							errorListener.onErrorResponse(first);
						});
					}
				}
			}
		});
	}

	private static void logSuccess(@NonNull Call call, String headers, JSONObject params, JSONObject response) {
		if (LogUtils.isLogEnable()) {
			LogUtils.logv(logTag, StringHelper.getText(""));
			LogUtils.logv(logTag, StringHelper.getText(""));
			Request request = call.request();
			LogUtils.logv(logTag, StringHelper.getText("") + request.method());
			LogUtils.logv(logTag, StringHelper.getText("") + request.url());
			LogUtils.logv(logTag, StringHelper.getText("") + (params == null ? "" : params.toString()));
			LogUtils.logv(logTag, StringHelper.getText("") + headers);
			LogUtils.logv(logTag, StringHelper.getText("") + response);
			LogUtils.logv(logTag, StringHelper.getText(""));
		}
	}

	private static void logFailure(@NonNull Call call, String headers, JSONObject params, Exception e) {
		if (LogUtils.isLogEnable()) {
			LogUtils.logv(logTag, StringHelper.getText(""));
			LogUtils.logv(logTag, StringHelper.getText(""));
			Request request = call.request();
			LogUtils.logv(logTag, StringHelper.getText("") + request.method());
			LogUtils.logv(logTag, StringHelper.getText("") + request.url());
			LogUtils.logv(logTag, StringHelper.getText("") + (params == null ? "" : params.toString()));
			LogUtils.logv(logTag, StringHelper.getText("") + headers);
			LogUtils.logv(logTag, StringHelper.getText("") + e.getMessage());
			LogUtils.logv(logTag, StringHelper.getText(""));
		}
	}
}
