/*
 * Base for JSON reporting requests. report sends a JSON object to the subclass's api path and only
 * logs the outcome. Each request built through createRequestBuilder first passes its response to
 * the shared BatchEventReporter, and sendEvent and flush go to that same reporter.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.base.net.BaseNetRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

/**
 * 通用的Json请求
 */
abstract class BaseJsonRequest extends BaseNetRequest implements JsonReporter, EventSink {

	/**
	 * One reporter per request object, built with this instance; report's responses, sendEvent and
	 * flush all go through it.
	 */
	private final BatchEventReporter batcher = new BatchEventReporter(this);

	protected BaseJsonRequest(Context context) {
		super(context);
	}

	@Override
	public void flush() {
		batcher.flush();
	}

	@Override
	protected final String getFunName() {
		return StringHelper.getText("");
	}

	@Override
	public void report(final JSONObject data) {
		// Tagged with the api path and retried once; success and failure are only logged, with the
		// error message added on failure.
		createRequestBuilder().
				setTag(getApiPath()).
				setParams(data).
				setRetryCount(1).
				setListener(new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(final JSONObject response) {
						LogUtils.logd(StringHelper.getText(""), StringHelper.getText(""));
					}
				}).
				setErrorListener(new Response.ErrorListener() {

					@Override
					public void onErrorResponse(final VolleyError error) {
						LogUtils.logd(StringHelper.getText(""), StringHelper.getText("") + error.getMessage());
					}
				}).
				build().
				request();
	}

	/**
	 * 创建请求程序的Builder
	 *
	 * @return 请求程序的Builder
	 */
	protected final ReportJsonRequest.Builder createRequestBuilder() {
		// Subclasses that build their own requests here get the same enqueue-into-batcher step as
		// report.
		return new ReportJsonRequest.Builder(mContext).setPreListener(new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(final JSONObject result) {
				batcher.enqueueEvent(result);
			}
		});
	}

	/**
	 * 获取请求路径
	 *
	 * @return the api path
	 */
	protected abstract String getApiPath();

	@Override
	public final void sendEvent(final String event, final JSONObject data) {
		batcher.sendEvent(event, data);
	}
}
