/*
 * Builds analytics events for ad lifecycle moments (source request, impression, click, close,
 * reward, configuration, cache comparison) and passes them to the ad statistics controller. Each
 * public static report method fills a JSONObject through fillAdFields (which starts with
 * fillPositionFields) or through fillPositionFields alone, adds its own event fields, then calls
 * sendEvent on the lazily created singleton. sendEvent and saveEvent both run buildPayload, which
 * copies the device map baseParams (built once in the constructor), adds network, city and time,
 * and merges in the event payload. Only sendEvent can also trigger the third-party upload.
 * errorMessages is a static lookup used by isErrorCodeMatched to filter source-request reports.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.obraren.sceneadsdk.adcore.ad.loader.config.LoaderConfigManager;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsEventBean;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.utils.SdkVersionUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.sensorsdata.StatisticsDataAUtils;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报
 */
public class StatisticsReporter {
	/**
	 * 打印日志标签
	 */
	public static String TAG = com.obraren.app.StringHelper.getText("");
	/**
	 * Result code to expected message text, filled once by the static block below and read only by
	 * isErrorCodeMatched; a code that is not a key never counts as matched.
	 */
	private static final Map<Integer, String> errorMessages = new HashMap<>();

	static {
		errorMessages.put(310001, com.obraren.app.StringHelper.getText(""));
		errorMessages.put(40021, com.obraren.app.StringHelper.getText(""));
		errorMessages.put(40006, com.obraren.app.StringHelper.getText(""));
		errorMessages.put(40004, com.obraren.app.StringHelper.getText(""));
		errorMessages.put(40003, com.obraren.app.StringHelper.getText(""));
		errorMessages.put(20001, com.obraren.app.StringHelper.getText(""));
		errorMessages.put(6000, com.obraren.app.StringHelper.getText(""));
		errorMessages.put(5004, com.obraren.app.StringHelper.getText(""));
		// An empty message means any text matches: for code 200, containsKey is true, get returns
		// "", TextUtils.isEmpty is true, so isErrorCodeMatched returns true whatever resultMsg
		// holds.
		errorMessages.put(200, "");
	}

	/**
	 * 通用参数
	 */
	private final Map<String, Object> baseParams;

	/**
	 * Device parameters are gathered once here, so every later event carries the same snapshot
	 * (app version, screen size, android id) taken at first use, even if those values change while
	 * the process runs.
	 */
	private StatisticsReporter() {
		baseParams = buildDeviceParams();
	}

	/**
	 * Holder idiom: the JVM initializes this nested class once, on the first getInstance call, so
	 * the constructor and buildDeviceParams run exactly once without explicit locking.
	 */
	private static class SingletonHolder {
		private static final StatisticsReporter INSTANCE = new StatisticsReporter();
	}

	/**
	 * Private on purpose; callers go through the static report methods, which all funnel into
	 * sendEvent or saveEvent on this instance.
	 */
	private static StatisticsReporter getInstance() {
		return StatisticsReporter.SingletonHolder.INSTANCE;
	}

	/**
	 * 广告源请求事件
	 *
	 * @param bean         ad统计数据
	 * @param resultCode   结果码
	 * @param resultMsg    结果描述
	 */
	public static void reportSourceRequest(StatisticsAdBean bean, int resultCode, String resultMsg) {
		// A null bean produces neither a log nor an event.
		if (bean == null) {
			return;
		}

		// When the bean is not flagged for source-request upload, nothing is sent; in debug builds
		// the same fields the upload path would use are logged instead, then the method returns in
		// both cases.
		if (!bean.isSourceRequestUpload()) {
			if (SceneAdSdk.isDebug()) {
				try {
					JSONObject payload = new JSONObject();
					fillAdFields(bean, payload);
					payload.put(com.obraren.app.StringHelper.getText(""), resultCode);
					payload.put(com.obraren.app.StringHelper.getText(""), resultMsg);
					payload.put(com.obraren.app.StringHelper.getText(""), bean.getStartRequestTime());
					payload.put(com.obraren.app.StringHelper.getText(""), bean.getFinishRequestTime());
					payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdRequestTake());

					// The log wraps the payload in an outer object: one fixed key/value pair plus
					// the payload under a second key, then pretty-printed by JsonUtils.formatJson.
					JSONObject json = new JSONObject();
					json.put(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText(""));
					json.put(com.obraren.app.StringHelper.getText(""), payload);

					LogUtils.logd(TAG, JsonUtils.formatJson(json.toString()));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Return without sending, whether or not debug logging ran.
			return;
		}

		// 特定策略类型下，错误码未匹配时只在调试模式打印日志，不上报
		if (bean.getStgType().equals(com.obraren.app.StringHelper.getText("")) && !isErrorCodeMatched(resultCode, resultMsg)) {
			// Same debug-only log shape as the unflagged branch; the event is dropped, not queued.
			if (SceneAdSdk.isDebug()) {
				try {
					JSONObject payload = new JSONObject();
					fillAdFields(bean, payload);
					payload.put(com.obraren.app.StringHelper.getText(""), resultCode);
					payload.put(com.obraren.app.StringHelper.getText(""), resultMsg);
					payload.put(com.obraren.app.StringHelper.getText(""), bean.getStartRequestTime());
					payload.put(com.obraren.app.StringHelper.getText(""), bean.getFinishRequestTime());
					payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdRequestTake());

					JSONObject json = new JSONObject();
					json.put(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText(""));
					json.put(com.obraren.app.StringHelper.getText(""), payload);

					LogUtils.logd(TAG, JsonUtils.formatJson(json.toString()));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return;
		}

		// Reached only when the upload flag is set and either the strategy type differs from the
		// filtered one or isErrorCodeMatched accepted the code and message, for example resultCode
		// 200 with any message.
		JSONObject payload = new JSONObject();
		try {
			fillAdFields(bean, payload);
			payload.put(com.obraren.app.StringHelper.getText(""), resultCode);
			payload.put(com.obraren.app.StringHelper.getText(""), resultMsg);
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStartRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getFinishRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdRequestTake());

			// A JSONException from any put skips this send, so a partly built payload is never
			// reported by this method.
			getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 构建设备参数信息
	 *
	 * @return  参数
	 */
	private Map<String, Object> buildDeviceParams() {
		// Several values below are stored under two keys each (OS version, model, screen size,
		// android id), so both key sets must be kept in step when changing one.
		Map<String, Object> params = new HashMap<>();
		params.put(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText(""));
		params.put(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText(""));
		// 系统版本
		String osversion = android.os.Build.VERSION.RELEASE;
		// Build.VERSION.RELEASE is null-checked and replaced by a fixed fallback string, so both
		// OS-version keys always have a value.
		params.put(com.obraren.app.StringHelper.getText(""),
				osversion == null ? com.obraren.app.StringHelper.getText("") : osversion);
		params.put(com.obraren.app.StringHelper.getText(""),
				osversion == null ? com.obraren.app.StringHelper.getText("") : osversion);

		// The device model helper is called twice, once per key; each key gets its own call
		// result.
		String productModel = StatisticsDataAUtils.getDeviceModel();
		params.put(com.obraren.app.StringHelper.getText(""), productModel);
		params.put(com.obraren.app.StringHelper.getText(""), StatisticsDataAUtils.getDeviceModel());

		// 品牌
		params.put(com.obraren.app.StringHelper.getText(""), android.os.Build.BRAND);
		
		// Build.MODEL is trimmed before storing; a null or empty model writes a fixed fallback
		// string under both keys instead.
		String deviceModel = android.os.Build.MODEL;
		if (TextUtils.isEmpty(deviceModel)) {
			params.put(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText(""));
			params.put(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText(""));
		} else {
			params.put(com.obraren.app.StringHelper.getText(""), deviceModel.trim());
			params.put(com.obraren.app.StringHelper.getText(""), deviceModel.trim());
		}
		// 应用版本号
		try {
			// Looks up this app's own package; any failure is swallowed, leaving the version name
			// and code keys absent from every event.
			PackageInfo packageInfo = SceneAdSdk.getApplication().getPackageManager().getPackageInfo(SceneAdSdk.getApplication().getPackageName(), 0);
			params.put(com.obraren.app.StringHelper.getText(""), packageInfo.versionName);
			params.put(com.obraren.app.StringHelper.getText(""), packageInfo.versionCode);
			params.put(com.obraren.app.StringHelper.getText(""), packageInfo.versionName);
		} catch (Exception e) {
		}

		// Metrics size is the starting value and the fallback if the display lookup below fails.
		DisplayMetrics metrics = SceneAdSdk.getApplication().getResources().getDisplayMetrics();
		// 记录屏幕分辨率
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		try {
			// Any failure in this block (null service, wrong cast, helper error) lands in the
			// catch, which writes whatever width and height hold at that moment without the
			// rotation-aware helpers.
			Display display = ((WindowManager) SceneAdSdk.getApplication().getSystemService(com.obraren.app.StringHelper.getText(""))).getDefaultDisplay();
			int rotation = display.getRotation();
			// On API 17 and above getRealSize replaces the metrics size with the full display
			// size, which includes areas such as system bars that metrics can leave out; older
			// devices keep the metrics values.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				Point point = new Point();
				display.getRealSize(point);
				// 屏幕实际分辨率
				width = point.x;
				height = point.y;
			}

			// Rotation and both raw dimensions go to the helpers, so swapping width and height for
			// orientation is left to StatisticsDataAUtils.
			params.put(com.obraren.app.StringHelper.getText(""), StatisticsDataAUtils.getScreenWidth(rotation, width, height));
			params.put(com.obraren.app.StringHelper.getText(""), StatisticsDataAUtils.getScreenHeight(rotation, width, height));
			params.put(com.obraren.app.StringHelper.getText(""), StatisticsDataAUtils.getScreenWidth(rotation, width, height));
			params.put(com.obraren.app.StringHelper.getText(""), StatisticsDataAUtils.getScreenHeight(rotation, width, height));
		} catch (Exception e) {
			// If the failure came after getRealSize ran, these are the real size; if it came
			// earlier, they are the metrics size.
			params.put(com.obraren.app.StringHelper.getText(""), width);
			params.put(com.obraren.app.StringHelper.getText(""), height);
			params.put(com.obraren.app.StringHelper.getText(""), width);
			params.put(com.obraren.app.StringHelper.getText(""), height);
		}

		// 获取android id
		String androidId = Machine.getDeviceAndroidId(SceneAdSdk.getApplication());
		// The android id keys are omitted entirely when the id is null or empty, rather than
		// written as blank.
		if (!TextUtils.isEmpty(androidId)) {
			params.put(com.obraren.app.StringHelper.getText(""), androidId);
			params.put(com.obraren.app.StringHelper.getText(""), androidId);
		}

		params.put(com.obraren.app.StringHelper.getText(""), SceneAdSdk.getPrdid());
		// A fixed integer value sent with every event.
		params.put(com.obraren.app.StringHelper.getText(""), 636);
		params.put(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText(""));
		params.put(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText(""));
		params.put(com.obraren.app.StringHelper.getText(""), com.obraren.app.StringHelper.getText(""));
		// Read-only wrapper: buildPayload copies it into a new JSONObject per event, so per-event
		// fields never leak into the shared map.
		return Collections.unmodifiableMap(params);
	}

	/**
	 * ad 展示事件
	 *
	 * @param bean       ad统计数据
	 * @param resultCode 展示结果标识码
	 * @param resultMsg  展示结果描述
	 */
	public static void reportImpression(StatisticsAdBean bean, int resultCode, String resultMsg) {
		// Null bean: no event at all.
		if (bean == null) {
			return;
		}
		JSONObject payload = new JSONObject();
		try {
			fillAdFields(bean, payload);
			payload.put(com.obraren.app.StringHelper.getText(""), resultCode);
			payload.put(com.obraren.app.StringHelper.getText(""), resultMsg);
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getImpressionType());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getImpressionOrder());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStartRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getFinishRequestTime());
			// Ad pool position id is optional and omitted when null.
			if (bean.getAdpoolAdposId() != null) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdpoolAdposId());
			}
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdImpressionTake());
			// -1.0 marks "no cached ecpm"; the key is left out rather than sent as -1.
			if (bean.getAdPoolCachePlacementEcpm() != -1.0) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdPoolCachePlacementEcpm());
			}
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getTodayImpTimes());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getTotalImpTimes());

			// The event id depends only on the result code: 200 uses the first id, any other code
			// such as 404 uses the second, with an identical payload.
			if (resultCode == 200) {
				getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
			} else {
				getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * ad 打点事件
	 *
	 * @param event     打点事件Id
	 * @param payload   事件参数
	 */
	public static void reportEvent(String event, JSONObject payload) {
		// Uses saveEvent, so the caller's payload is merged with base fields and handled by the
		// controller, but the third-party upload check in sendEvent never runs here.
		getInstance().saveEvent(event, payload);
	}

	/**
	 * 激励视频关闭事件
	 *
	 * @param bean ad统计数据
	 */
	public static void reportRewardClose(StatisticsAdBean bean) {
		if (bean == null) {
			return;
		}

		// Close events carry the unit request count and type on top of the common ad fields.
		JSONObject payload = new JSONObject();
		try {
			fillAdFields(bean, payload);
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getUnitRequestNum());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getUnitRequestType());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStartRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getFinishRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdRewardCloseTake());

			getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true when the code is a table key and the stored text is empty, equals errorMsg, or
	 * (if it contains the separator) has a piece equal to errorMsg; otherwise false. A null
	 * errorMsg only matches through the empty-text case, since equals(null) is false.
	 */
	private static boolean isErrorCodeMatched(int errorCode, String errorMsg) {
		if (!errorMessages.containsKey(errorCode)) {
			return false;
		} else {
			String totalErrorMessage = errorMessages.get(errorCode);
			if (TextUtils.isEmpty(totalErrorMessage)) {
				return true;
			} else {
				if (totalErrorMessage.contains(com.obraren.app.StringHelper.getText(""))) {
					// String.split treats its argument as a regular expression, so a separator
					// containing regex metacharacters would need escaping.
					String errorMsgDescribeArr[] = totalErrorMessage.split(com.obraren.app.StringHelper.getText(""));
					for (String str : errorMsgDescribeArr) {
						if (str.equals(errorMsg)) {
							return true;
						}
					}
				} else {
					return totalErrorMessage.equals(errorMsg);
				}
			}

		}
		// Reached only when the stored text holds the separator and no piece equals errorMsg.
		return false;
	}

	/**
	 * ad 点击事件
	 *
	 * @param bean ad统计数据
	 */
	public static void reportAdClick(StatisticsAdBean bean) {
		if (bean == null) {
			return;
		}

		// Click payload: common ad fields, request count and type, request timing, optional pool
		// position id, and the click duration.
		JSONObject payload = new JSONObject();
		try {
			fillAdFields(bean, payload);
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getUnitRequestNum());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getUnitRequestType());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStartRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getFinishRequestTime());
			// Pool position id is optional and omitted when null.
			if (bean.getAdpoolAdposId() != null) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdpoolAdposId());
			}
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdClickTake());
			getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * ad 基本信息事件
	 *
	 * @param bean ad 广告实体类
	 */
	public static void reportAdBasicInfo(StatisticsAdBean bean) {
		if (bean == null) {
			return;
		}
		JSONObject payload = new JSONObject();
		// No try block is needed: fillAdFields catches its own JSONException and sendEvent is
		// called with whatever was filled.
		fillAdFields(bean, payload);
		getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
	}

	/**
	 * ad 胜出展示事件
	 *
	 * @param bean ad 广告实体类
	 */
	public static void reportWinImpression(StatisticsAdBean bean) {
		if (bean == null) {
			return;
		}
		JSONObject payload = new JSONObject();
		try {
			fillAdFields(bean, payload);
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getImpressionType());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getImpressionOrder());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStartRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getFinishRequestTime());
			if (bean.getAdpoolAdposId() != null) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdpoolAdposId());
			}
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdImpressionTake());
			// Same -1.0 sentinel as in reportImpression, but read from the win-specific cached
			// ecpm.
			if (bean.getWinAdPoolCachePlacementEcpm() != -1.0) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getWinAdPoolCachePlacementEcpm());
			}
			getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param bean ad统计数据
	 */
	public static void reportConfigResult(StatisticsAdBean bean) {
		// No null check here: a null bean throws NullPointerException on the first getter, so
		// callers must pass a bean.
		JSONObject json = new JSONObject();
		try {
			json.put(com.obraren.app.StringHelper.getText(""), bean.getStartRequestTime());
			json.put(com.obraren.app.StringHelper.getText(""), bean.getFinishRequestTime());
			json.put(com.obraren.app.StringHelper.getText(""), bean.getAdRequestTake());
			json.put(com.obraren.app.StringHelper.getText(""), bean.getConfigResultCode());
			json.put(com.obraren.app.StringHelper.getText(""), LoaderConfigManager.getInstance().getConfigStatus());
			json.put(com.obraren.app.StringHelper.getText(""), SceneAdSdk.getParams().isSupportGroupPackages());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Sent even if a put failed, carrying only the fields written before the exception.
		getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), json);
	}

	/**
	 * ad 展示事件
	 *
	 * @param bean ad统计数据
	 */
	public static void reportAdDisplay(StatisticsAdBean bean) {
		if (bean == null) {
			return;
		}
		JSONObject payload = new JSONObject();
		// Identical payload construction to reportAdBasicInfo; only the event id differs.
		fillAdFields(bean, payload);
		getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
	}

	/**
	 * 构建请求体
	 *
	 * @param event     事件ID
	 * @param payload   其他参数
	 * @return          构建后的请求体
	 * @throws JSONException   json异常
	 */
	private JSONObject buildPayload(String event, JSONObject payload) throws JSONException {
		//公共参数
		JSONObject jsonObject = new JSONObject(baseParams);

		// The network name is used three times below: as a plain value, in an equality test that
		// yields a boolean, and again under the connection-type key.
		String network = NetworkHelper.getNetworkName(SceneAdSdk.getApplication());
		jsonObject.put(com.obraren.app.StringHelper.getText(""), network);
		// The config service result is dereferenced without a null check, so it must be registered
		// before any event is sent.
		ISdkConfigService configService = com.obraren.sceneadsdk.base.services.ServiceManager.getService(ISdkConfigService.class);
		jsonObject.put(com.obraren.app.StringHelper.getText(""), configService.getCity());
		// 当前时间
		jsonObject.put(com.obraren.app.StringHelper.getText(""), new Timestamp(System.currentTimeMillis()).toString());

		//合并额外参数
		StatisticsDataAUtils.mergeParams(payload, jsonObject);
		// These puts run after the merge; JSONObject.put replaces an existing key, so they win
		// over any same-named key the merge wrote.
		jsonObject.put(com.obraren.app.StringHelper.getText(""), network.equals(com.obraren.app.StringHelper.getText("")));
		// 联网方式
		jsonObject.put(com.obraren.app.StringHelper.getText(""), network);
		jsonObject.put(com.obraren.app.StringHelper.getText(""), true);

		// Debug logging: ids starting with a fixed prefix log only the caller's payload, all
		// others log the full merged object.
		if (SceneAdSdk.isDebug()) {
			JSONObject json = new JSONObject();
			if (event.startsWith(com.obraren.app.StringHelper.getText(""))) {
				json.put(event, payload);
			} else {
				json.put(event, jsonObject);
			}

			String jsonStr = json.toString();
			LogUtils.logd(TAG, JsonUtils.formatJson(jsonStr));
		}

		// The merged object is returned; the caller's payload object is only read from by this
		// method.
		return jsonObject;
	}

	/**
	 * 缓存对比事件
	 *
	 * @param bean              ad统计数据
	 * @param cacheComparisonCost 耗时
	 */
	public static void reportCacheComparison(StatisticsAdBean bean, long cacheComparisonCost) {
		// No null check; bean must be non-null. Uses fillPositionFields plus its own field list
		// instead of fillAdFields, so mediation and creative fields are not included.
		JSONObject payload = new JSONObject();
		try {
			fillPositionFields(bean, payload);

			payload.put(com.obraren.app.StringHelper.getText(""), bean.getSourceId());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getPlacementId());

			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStgId());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStgName());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getCrowdId());

			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdModule());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdModuleName());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStgType());

			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdEcpm());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdEcpmReveal());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getFillCount());

			payload.put(com.obraren.app.StringHelper.getText(""), bean.getUnitRequestNum());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getUnitRequestType());

			payload.put(com.obraren.app.StringHelper.getText(""), bean.getPriority());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getWeight());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStratifyBestWaiting());

			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStartRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getFinishRequestTime());
			// The comparison duration comes from the caller, not from the bean.
			payload.put(com.obraren.app.StringHelper.getText(""), cacheComparisonCost);

			payload.put(com.obraren.app.StringHelper.getText(""), bean.getSessionId());
			// 缓存广告相关的字段
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getCachePlacementId());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getCacheSourceId());
			if (bean.getCachePlacementEcpm() != -1.0) { //ecpm 不为 -1 时才上报
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getCachePlacementEcpm());
			}
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getCachePlacementPriority());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getCurrentPlacementId());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getCurrentSourceId());
			if (bean.getCurrentPlacementEcpm() != -1.0) { //ecpm 不为 -1 时才上报
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getCurrentPlacementEcpm());
			}
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getCurrentPlacementPriority());
			// Cache time is sent only when positive; zero or negative values leave the key out.
			if (bean.getCacheTake() > 0) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getCacheTake());
			}

			getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Thin pass-through to SdkVersionUtils; this class does not use it itself.
	 */
	public static String getSdkVersion() {
		return SdkVersionUtils.getSdkVersion();
	}

	/**
	 * 上报序列化结果
	 *
	 * @param bean 统计数据
	 */
	public static void reportSerialized(StatisticsEventBean bean) {
		// fastjson serializes the bean through JsonFieldFilter, then the text is reparsed into an
		// org.json object for sendEvent; a null bean throws on getClass.
		String jonStr = JSON.toJSONString(bean, new JsonFieldFilter(bean.getClass()));
		try {
			// A parse failure is printed and no event is sent.
			JSONObject json = new JSONObject(jonStr);
			getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 广告状态事件
	 *
	 * @param bean ad统计数据
	 */
	public static void reportAdStatus(StatisticsAdBean bean) {
		if (bean == null) {
			return;
		}
		JSONObject payload = new JSONObject();
		// Common ad fields only, under its own event id.
		fillAdFields(bean, payload);
		getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
	}

	/**
	 * 激励事件
	 *
	 * @param bean  ad统计数据对象 bean
	 */
	public static void reportRewardTake(StatisticsAdBean bean) {
		if (bean == null) {
			return;
		}

		// Reward payload: common ad fields, request count and type, timing, and the reward
		// duration.
		JSONObject payload = new JSONObject();
		try {
			fillAdFields(bean, payload);

			payload.put(com.obraren.app.StringHelper.getText(""), bean.getUnitRequestNum());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getUnitRequestType());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStartRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getFinishRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdRewardTake());
			getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 广告位策略配置
	 *
	 * @param bean ad统计数据
	 */
	public static void reportStrategyConfig(StatisticsAdBean bean) {
		// No null check; bean must be non-null. Position fields plus strategy, module and
		// configuration result fields, without the per-ad creative fields.
		JSONObject payload = new JSONObject();
		try {
			fillPositionFields(bean, payload);

			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStgType());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStgId());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStgName());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getCrowdId());

			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdModule());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdModuleName());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getConfigResultCode());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getConfigResultMessage());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStartRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getFinishRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdRequestTake());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getSessionId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Sent outside the try, so a failed put still sends the fields written so far.
		getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
	}

	/**
	 * 广告请求服务事件
	 *
	 * @param bean ad统计数据
	 */
	public static void reportAdRequestResult(StatisticsAdBean bean, int code) {
		// The caller's code is the only value not read from the bean.
		if (bean == null) {
			return;
		}
		JSONObject payload = new JSONObject();
		try {
			fillAdFields(bean, payload);
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStartRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getFinishRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdRequestTake());
			payload.put(com.obraren.app.StringHelper.getText(""), code);

			getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上报广告配置事件
	 *
	 * @param bean  ad统计数据
	 */
	public static void reportAdConfig(StatisticsAdBean bean) {
		// No null check; only position id, session and two global configuration flags are sent,
		// not fillPositionFields.
		JSONObject payload = new JSONObject();
		try {
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdPosId());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getSessionId());
			payload.put(com.obraren.app.StringHelper.getText(""), LoaderConfigManager.getInstance().getConfigStatus());
			payload.put(com.obraren.app.StringHelper.getText(""), SceneAdSdk.getParams().isSupportGroupPackages());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Sent even when a put failed, with whatever was already added.
		getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
	}

	/**
	 * ad 事件
	 *
	 * @param bean  ad统计数据
	 */
	public static void reportAdEvent(StatisticsAdBean bean) {
		if (bean == null) {
			return;
		}
		JSONObject payload = new JSONObject();
		// Common ad fields only, under its own event id.
		fillAdFields(bean, payload);
		getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
	}

	/**
	 * ad 广告关闭事件
	 *
	 * @param bean ad统计数据
	 */
	public static void reportAdClose(StatisticsAdBean bean) {
		if (bean == null) {
			return;
		}
		// Close payload mirrors reportRewardClose except for the duration getter.
		JSONObject payload = new JSONObject();
		try {
			fillAdFields(bean, payload);
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getUnitRequestNum());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getUnitRequestType());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStartRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getFinishRequestTime());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdCloseTake());
			getInstance().sendEvent(com.obraren.app.StringHelper.getText(""), payload);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 填充广告信息统计基础参数
	 *
	 * @param bean    ad统计数据
	 * @param payload 需要填充的对象
	 */
	private static void fillAdFields(StatisticsAdBean bean, JSONObject payload) {
		// Position fields go first; a JSONException below stops the remaining puts, but the fields
		// already added stay and callers still send them.
		fillPositionFields(bean, payload);

		try {
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getSourceId());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getPlacementId());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getMediation());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getMediationId());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStgId());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStgName());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getCrowdId());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdModule());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdModuleName());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getStgType());
			// -1 means no value; the key is omitted rather than sent as -1.
			long stratifyBestWaiting = bean.getStratifyBestWaiting();
			if (stratifyBestWaiting != -1) {
				payload.put(com.obraren.app.StringHelper.getText(""), stratifyBestWaiting);
			}

			// Each optional text field below is written only when non-null and non-empty, so the
			// receiver sees no blank keys for them.
			if (!TextUtils.isEmpty(bean.getAderIds())) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAderIds());
			}
			if (!TextUtils.isEmpty(bean.getAdAppName())) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdAppName());
			}
			if (!TextUtils.isEmpty(bean.getAdAppPackageName())) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdAppPackageName());
			}
			if (!TextUtils.isEmpty(bean.getAdAppDeveloperName())) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdAppDeveloperName());
			}
			if (!TextUtils.isEmpty(bean.getAdReflectionAbnormalClassName())) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdReflectionAbnormalClassName());
			}
			if (!TextUtils.isEmpty(bean.getAdvertiser())) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdvertiser());
			}

			if (!TextUtils.isEmpty(bean.getAdTitle())) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdTitle());
			}
			if (!TextUtils.isEmpty(bean.getAdDesc())) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdDesc());
			}
			if (!TextUtils.isEmpty(bean.getAdIcon())) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdIcon());
			}
			if (!TextUtils.isEmpty(bean.getAdImage())) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdImage());
			}
			// Promotion ecpm is optional and written only when non-null.
			if (bean.getPromotionPrdEcpm() != null) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getPromotionPrdEcpm());
			}

			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdEcpm());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdEcpmReveal());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdType());
			String adStyleName = bean.getAdStyleName();
			if (!TextUtils.isEmpty(adStyleName)) {
				payload.put(com.obraren.app.StringHelper.getText(""), adStyleName);
			}
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdStyle());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdMode());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getPriority());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getWeight());

			payload.put(com.obraren.app.StringHelper.getText(""), bean.getSessionId());

			// Version code is written only when the version name is non-empty; a code without a
			// name is never sent.
			if (!TextUtils.isEmpty(bean.getAdSdkVersionName())) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdSdkVersionCode());
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdSdkVersionName());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 填充广告位统计基础参数
	 *
	 * @param bean    ad统计数据
	 * @param payload 需要填充的对象
	 */
	private static void fillPositionFields(StatisticsAdBean bean, JSONObject payload) {
		// Shared by every bean-based report; a JSONException stops the remaining puts but keeps
		// earlier ones.
		try {
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getPositionId());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdPosId());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdPosDbId());
			String vAdPosId = bean.getvAdPosId();
			// If there is no virtual position id, the same pair of keys falls back to the real
			// position id and name; otherwise the virtual id and name fill them.
			if (TextUtils.isEmpty(vAdPosId)) {
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdPosId());
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdPosName());
			} else {
				payload.put(com.obraren.app.StringHelper.getText(""), vAdPosId);
				payload.put(com.obraren.app.StringHelper.getText(""), bean.getvAdPosName());
			}
			// The real position name is written under its own key as well, whichever branch ran
			// above.
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdPosName());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdPositionType());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getAdPositionTypeName());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getShowLimit());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getEcpmLimit());
			// Global configuration status and group-package flag are read on every call, not taken
			// from the bean.
			payload.put(com.obraren.app.StringHelper.getText(""), LoaderConfigManager.getInstance().getConfigStatus());
			payload.put(com.obraren.app.StringHelper.getText(""), SceneAdSdk.getParams().isSupportGroupPackages());
			payload.put(com.obraren.app.StringHelper.getText(""), bean.getLoadMode());
			//添加外网IP,外网城市
			IUserService userService = ServiceManager.getService(IUserService.class);
			if (userService != null) {
				WxUserLoginResult resultBean = userService.getWxUserInfo();
				if (resultBean != null) {
					String externalIP = resultBean.getCurrentIp();
					String externalCity = resultBean.getCurrentCity();
					// org.json put with a null value removes the key, so a missing IP or city
					// leaves its key absent.
					payload.put(com.obraren.app.StringHelper.getText(""), externalIP);
					payload.put(com.obraren.app.StringHelper.getText(""), externalCity);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}


	/**
	 * @param eventId 事件ID
	 * @param payload  其他参数
	 */
	public void sendEvent(String eventId, JSONObject payload) {
		// Builds the full body, then hands it to the statistics controller; a JSONException from
		// buildPayload is swallowed and nothing is handled or uploaded.
		try {
			JSONObject jsonObject = buildPayload(eventId, payload);
			com.obraren.sceneadsdk.adcore.ad.controller.AdStatisticsController.getInstance(SceneAdSdk.getApplication()).handleEvent(eventId, jsonObject);

			// Only two specific event ids are also passed to the third-party statistics manager,
			// after the controller has handled them.
			if (eventId.equals(com.obraren.app.StringHelper.getText("")) || eventId.equals(com.obraren.app.StringHelper.getText(""))) {
				com.obraren.sceneadsdk.statistics.third_party.ThirdPartyStatisticsManager.getInstance().execUpload(SceneAdSdk.getApplication(), eventId, jsonObject);
			}
		} catch (JSONException e) {
		}
	}

	/**
	 * @param eventId 事件ID
	 * @param params  其他参数
	 */
	public void saveEvent(String eventId, JSONObject params) {
		// Same path as sendEvent minus the third-party upload; used by reportEvent for
		// caller-defined events.
		try {
			JSONObject jsonObject = buildPayload(eventId, params);
			com.obraren.sceneadsdk.adcore.ad.controller.AdStatisticsController.getInstance(SceneAdSdk.getApplication()).handleEvent(eventId, jsonObject);
		} catch (JSONException e) {
		}
	}

}
