/*
 * Loads A/B test group settings from the server once and answers queries for a group's value by
 * group code. Before data has arrived, fetchAbValue queues callbacks by group code and starts
 * requestGroupingInfo. When the request finishes, the response replaces the static group map and
 * every queued callback gets success or failure. Successful answers are also reported as
 * SensorsData events. The maps and flags are static or live on the single instance from
 * getInstance, so every caller shares one cache and one in-flight request.
 */
package com.obraren.business.module.ab;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.app.StringHelper;
import com.obraren.business.net.WiFiApiRequests;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.ObjectUtils;
import com.obraren.toolutil.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AbGroupManager {

    /**
     * True from when a request starts until it ends; fetchAbValue skips starting another request
     * while it is set.
     */
    private volatile boolean mLoading = false;

    private long mRequestStartTime;
    /**
     * Set only when a request succeeds, and sent with every tracking event; it stays 0 until the
     * first success.
     */
    private long mRequestDuration;

    public static final String EMPTY_VALUE = StringHelper.getText("");
    public static final String DEFAULT_VALUE = StringHelper.getText("");

    public interface AbManagerKeys {

        String KEY_ID = StringHelper.getText("");
        String KEY_NAME = StringHelper.getText("");
        String KEY_VALUE = StringHelper.getText("");
    }

    private static volatile AbGroupManager sInstance = null;

    /**
     * Callbacks waiting for the first load, keyed by group code; it is filled only while the group
     * map is empty and cleared when a request ends with callbacks queued.
     */
    private static final HashMap<Integer, List<AbGroupCallback>> mPendingCallbacks = new HashMap<>();

    /** key ：分组code，value：AB实验分组相关的值*/
    private static final HashMap<Integer, GroupingInfoBean> mGroupInfoMap = new HashMap<>();

    private static final String TAG = AbGroupManager.class.getSimpleName();

    /** 日志前缀 */
    private static final String LOG_PREFIX = StringHelper.getText("") +
            AbGroupManager.class.getSimpleName()
            + StringHelper.getText("");
    /** 日志后缀 */
    private static final String LOG_SUFFIX = StringHelper.getText("") +
            AbGroupManager.class.getSimpleName()
            + StringHelper.getText("");

    /**
     * Guard checked at the top of requestGroupingInfo, cleared when the request succeeds or fails.
     */
    private static boolean sRequesting = false;

    /**
     * Returns null both when nothing is loaded yet and when the code is not in the loaded data.
     */
    public static GroupingInfoBean getGroupBean(int groupCode) {
        if (mGroupInfoMap.size() <= 0) {
            logInfo(StringHelper.getText(""));
            return null;
        }

        return mGroupInfoMap.get(groupCode);
    }

    /**
     * Replaces the whole cache, so codes absent from the new response are dropped; an empty
     * response leaves the map empty, and the next fetchAbValue requests again.
     */
    private void updateGroupInfo(HashMap<Integer, GroupingInfoBean> map) {

        if (mGroupInfoMap.size() > 0) {
            mGroupInfoMap.clear();
        }

        mGroupInfoMap.putAll(map);
    }

    /**
     * Double-checked locking; the volatile field means another thread never sees a half-built
     * instance.
     */
    public static AbGroupManager getInstance() {
        if (sInstance == null) {
            synchronized (AbGroupManager.class) {
                if (sInstance == null) {
                    sInstance = new AbGroupManager();
                }
            }
        }
        return sInstance;
    }

    private static void logInfo(String msg) {
        LogUtil.d(TAG, LOG_PREFIX + msg + LOG_SUFFIX);
    }

    /**
     * Tells three cases apart: nothing loaded gives EMPTY_VALUE, a missing code gives
     * DEFAULT_VALUE, and otherwise the bean's parsed value is returned.
     */
    private String getAbValue(int groupCode) {
        if (mGroupInfoMap.size() <= 0) {
            return EMPTY_VALUE;
        }

        GroupingInfoBean bean = mGroupInfoMap.get(groupCode);

        if (bean == null) {
            return DEFAULT_VALUE;
        }

        return bean.getAbValue();
    }

    /**
     * With an empty cache the callback is queued and a request started, so the answer comes later;
     * otherwise the answer is given at once on the caller's thread. Example: two calls for code 57
     * before loading leave a list of two callbacks under 57 and only one request.
     */
    public void fetchAbValue(final int groupCode, AbGroupCallback callback) {
        LogUtil.i(this, StringHelper.getText("") + groupCode);
        if (mGroupInfoMap.size() <= 0) {
            // A null callback is not queued, but it still triggers the request.
            if (callback != null) {
                List<AbGroupCallback> callbackList = mPendingCallbacks.get(
                        groupCode);
                if (callbackList == null) {
                    callbackList = new ArrayList<>();
                }
                callbackList.add(callback);
                mPendingCallbacks.put(groupCode, callbackList);
            }

            if (!mLoading) {
                requestGroupingInfo();
            }
            return;
        }

        GroupingInfoBean bean = mGroupInfoMap.get(groupCode);
        // The data is loaded but has no such code: failure, with no tracking event.
        if (bean == null) {
            logInfo(DEFAULT_VALUE);
            if (callback != null) {
                callback.onFailure2();
            }
        } else {
            String abValue = bean.getAbValue();
            logInfo(StringHelper.getText("") + abValue);
            if (callback != null) {
                callback.onSuccess(abValue);
            }
            trackAbResult(groupCode, abValue, StringHelper.getText(""));
        }

    }

    /**
     * 请求AB实验信息
     */
    public void requestGroupingInfo() {
        if (sRequesting) {
            return;
        }
        sRequesting = true;
        mRequestStartTime = System.currentTimeMillis();
        mLoading = true;
        WiFiApiRequests.requestGroupingInfo(new IResponse<List<GroupingInfoBean>>() {
            @Override
            public void onFailure(String status, String msg) {
                logInfo(StringHelper.getText("") + msg);
                sRequesting = false;
                mLoading = false;
                if (mPendingCallbacks.size() > 0) {
                    Iterator<Map.Entry<Integer, List<AbGroupCallback>>> iterator = mPendingCallbacks.entrySet()
                            .iterator();
                    while (iterator.hasNext()) {
                        List<AbGroupCallback> list = iterator.next().getValue();
                        for (AbGroupCallback abGroupCallback : list) {
                            abGroupCallback.onFailure2();
                        }

                    }
                    mPendingCallbacks.clear();
                }

            }

            @Override
            public void onSuccess(List<GroupingInfoBean> response) {
                //计算耗时
                mRequestDuration = System.currentTimeMillis() - mRequestStartTime;
                HashMap<Integer, GroupingInfoBean> map = new HashMap<>();
                for (int i = 0; i < response.size(); i++) {
                    GroupingInfoBean bean = response.get(i);
                    // Null or invalid beans are skipped; if two beans share a code, the later one
                    // wins the map slot.
                    if (bean == null) {
                        continue;
                    }
                    if (ObjectUtils.isInvalid(bean)) {
                        continue;
                    }
                    // Parsing must happen before caching, because getAbValue only returns what
                    // parseAbValue stored.
                    bean.parseAbValue();
                    map.put(bean.mCode, bean);
                }
                // The cache is updated before the queue is drained, so getAbValue below sees the
                // new data.
                updateGroupInfo(map);

                //有待处理的事件，开始上报结果
                if (mPendingCallbacks.size() > 0) {
                    Iterator<Map.Entry<Integer, List<AbGroupCallback>>> iterator = mPendingCallbacks.entrySet()
                            .iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, List<AbGroupCallback>> entry = iterator.next();
                        int groupCode = entry.getKey();
                        String abValue = getAbValue(groupCode);
                        List<AbGroupCallback> callbacks = entry.getValue();
                        for (AbGroupCallback callback : callbacks) {
                            // A value equal to either constant string fails the callback; any
                            // other value is delivered and tracked once per callback.
                            if (StringHelper.getText("").equals(abValue) || StringHelper.getText("").equals(
                                    abValue)) {
                                callback.onFailure2();
                            } else {
                                callback.onSuccess(abValue);
                                trackAbResult(groupCode, abValue, StringHelper.getText(""));
                            }

                        }
                    }
                    // The flags are cleared only after all callbacks have run, so a fetch made
                    // inside a callback finds the cache already filled.
                    mPendingCallbacks.clear();
                    sRequesting = false;
                    mLoading = false;
                } else {
                    // With no callbacks queued, only the flags need resetting.
                    sRequesting = false;
                    mLoading = false;
                    if (mPendingCallbacks.size() > 0) {
                        Iterator<Map.Entry<Integer, List<AbGroupCallback>>> iterator = mPendingCallbacks.entrySet()
                                .iterator();
                        while (iterator.hasNext()) {
                            List<AbGroupCallback> list = iterator.next().getValue();
                            for (AbGroupCallback abGroupCallback : list) {
                                abGroupCallback.onFailure2();
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * Builds one event with the request duration, group code, value and type, and sends it through
     * the shared SensorsData instance; a JSONException is printed and the event is not sent.
     */
    public void trackAbResult(int groupCode, String abValue, String type) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringHelper.getText(""), mRequestDuration);
            properties.put(StringHelper.getText(""), groupCode);
            properties.put(StringHelper.getText(""), abValue);
            properties.put(StringHelper.getText(""), type);
            SensorsDataAPI.sharedInstance().track(StringHelper.getText(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * onFailure2 is called when the request fails, when the code is missing from loaded data, or
     * when the value matches one of the strings rejected after loading.
     */
    public interface AbGroupCallback {

        void onSuccess(String value);

        void onFailure2();

    }
}
