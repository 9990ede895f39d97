/*
 * Keeps one login session per process: a user bean in memory, mirrored into preference keys so the
 * token, user id and restore payload survive restarts. autoLogin picks an auth login when a
 * restore payload exists and a guest login otherwise. Both post a signed common JSON body and, on
 * success, go through updateLoginInfo, which stores the result and notifies the AccountCallback
 * and LoginSync. refreshToken renews the token at most once per day, and setRestorePayload either
 * parks a payload for the next autoLogin or, once the SDK is initialised, forces a new auth login.
 * Failures are reported through LoginReport.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.AccountCallback;
import com.cmcm.cmgame.bean.LoginInfoBean;
import com.cmcm.cmgame.bean.RefreshTokenBean;
import com.cmcm.cmgame.bean.UserInfoBean;
import com.cmcm.cmgame.report.LoginReport;
import com.cmcm.cmgame.utils.DateUtil;
import com.cmcm.cmgame.utils.HttpUtil;
import com.cmcm.cmgame.utils.PreferencesUtil;
import com.cmcm.cmgame.utils.SdkConfig;
import com.cmcm.cmgame.utils.SessionCache;
import com.gm.commonlib.gpvm;
import com.google.gson.Gson;

import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * Obtained only through getInstance; the private constructor keeps other code from making a second
 * copy.
 */
public class GameAccountManager {
    /**
     * Payload handed in by setRestorePayload before SDK initialisation and read by
     * getTrulyRestorePayload when the cache holds none; clearLoginState does not reset it.
     */
    private String tempRestorePayload;
    /**
     * In-memory copy of the logged-in user; when it is null, every getter falls back to the
     * preference cache. getUserInfo, setUserInfo and updateLoginInfo access it under lock.
     */
    private UserInfoBean userInfo;
    private final Object lock = new Object();

    /**
     * Loads the native-gamesdk library exactly once, when SingletonHolder is first initialised, so
     * the native code is present before the instance is used.
     */
    private GameAccountManager() {
        System.loadLibrary("native-gamesdk");
    }

    /**
     * The JVM initialises the holder class once and thread-safely on first access, so the instance
     * is created lazily without explicit locking.
     */
    public static GameAccountManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Reads under lock so a concurrent setUserInfo is seen whole; returns null until a login has
     * stored a bean in this process.
     */
    private UserInfoBean getUserInfo() {
        UserInfoBean result;
        synchronized (this.lock) {
            result = this.userInfo;
        }
        return result;
    }

    /**
     * Wraps the builder output in a single field, e.g. a buildJson result of {"a":1} becomes
     * {"common":{"a":1}}.
     */
    private String buildCommonJson() {
        return "{\"common\":" + new GameRequestBuilder().buildJson() + "}";
    }

    /**
     * A response with ret 0 goes to updateLoginInfo; any other ret, a missing respCommon or a
     * transport failure is reported with category 1.
     */
    private void requestGuestLogin() {
        Log.d("gamesdk_Request", "get tourist account");
        String url = LoginUrls.guestLoginUrl;
        // Nothing is sent and nothing is reported unless the URL is non-empty and starts with
        // http: or https:; a bad URL only produces a log line.
        if ((!TextUtils.isEmpty(url)) && (url.startsWith("http:") || url.startsWith("https:"))) {
            // Built once and reused, so the header computed from the body and the posted body come
            // from exactly the same string.
            String jsonStr = this.buildCommonJson();
            HttpUtil.post(url,
                    buildHeaders(jsonStr),
                    RequestBody.create(HttpUtil.JSON, jsonStr),
                    new HttpUtil.Callback() {
                        @Override
                        public void onSuccess(String data) {
                            LoginInfoBean loginInfoBean = new Gson().fromJson(data, LoginInfoBean.class);
                            if (loginInfoBean.getRespCommon() != null) {
                                int ret = loginInfoBean.getRespCommon().getRet();
                                if (ret == 0) {
                                    Log.i("gamesdk_Request", "游客登录成功");
                                    updateLoginInfo(loginInfoBean);
                                } else {
                                    Log.e("gamesdk_Request", "游客登录失败，ret：" + ret);
                                    // Report codes in this class: first argument 1 for guest
                                    // login, 2 for refresh, 4 for auth login; second argument 1
                                    // for a non-zero ret, 2 for missing data, 3 for a missing
                                    // respCommon or a network failure.
                                    LoginReport gameLog = new LoginReport();
                                    gameLog.report(1, 1, "请求失败");
                                }
                            } else {
                                Log.e("gamesdk_Request", "游客登录数据异常");
                                LoginReport gameLog = new LoginReport();
                                gameLog.report(1, 3, "请求异常");
                            }
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            Log.e("gamesdk_Request", "游客登录失败", error);
                            LoginReport gameLog = new LoginReport();
                            gameLog.report(1, 3, "请求异常");
                        }
                    });
        } else {
            Log.i("gamesdk_Request", "guestLogin error and url: " + url);
        }

    }

    /**
     * Unix time in whole seconds by integer division, e.g. 1234567 ms becomes "1234".
     */
    private String getTimestamp() {
        return Long.toString(System.currentTimeMillis() / 1000L);
    }

    /**
     * Builds the header set shared by every request here. The first header is computed natively
     * from the body string and its length, so it must be built from the same jsonStr that is
     * posted. The others carry the app-id-based access key, the seconds timestamp, the app id and
     * the uid from SdkConfig.
     */
    private Headers buildHeaders(String jsonStr) {
        Headers.Builder builder = new Headers.Builder();
        String md5Secret = gpvm.stringFromJNI(jsonStr, jsonStr.length());
        String accessKey = SdkConfig.getAppId() + ":YOUR_ACCESS_KEY";
        builder.add("X-Md5-Secret", md5Secret);
        builder.add("X-Access-Key", accessKey);
        builder.add("X-Ts", getTimestamp());
        builder.add("X-Cf-Appid", SdkConfig.getAppId());
        builder.add("X-Cf-Uid", Long.toString(SdkConfig.getUid()));

        return builder.build();
    }

    /**
     * Logs out locally. It drops the in-memory bean and overwrites each cached key with an empty,
     * zero or false value; cmcp-expire-time is set to -1. key_last_refresh_token is left as it is,
     * so a refresh already done today still blocks another one. isLogin returns false right after
     * this because the cached token is now empty.
     */
    public void clearLoginState() {
        this.userInfo = null;
        PreferencesUtil.putString("key_biz_token_cache", "");
        PreferencesUtil.putLong("key_user_id_cache", 0L);
        PreferencesUtil.putString("key_restore_payload_cache", "");
        PreferencesUtil.putBoolean("key_account_is_login", false);
        PreferencesUtil.putString("cmcp", "");
        PreferencesUtil.putLong("cmcp-expire-time", -1L);
    }

    /**
     * Logged in means a non-empty token, taken from the bean if one is held and from the cache
     * otherwise; TextUtils.isEmpty treats null as empty too.
     */
    public boolean isLogin() {
        String token = this.getToken2();
        return !TextUtils.isEmpty(token);
    }

    /**
     * Memory first, then cache; while a bean is held its payload is returned even if empty,
     * without looking at the cache.
     */
    public String getRestorePayLoad2() {
        if (this.getUserInfo() != null)
            return this.getUserInfo().getRestorePayLoad();
        return PreferencesUtil.getString("key_restore_payload_cache", "");
    }

    /**
     * Renews the token of a logged-in session at most once per calendar day, judged by
     * DateUtil.isToday on the time of the last successful refresh.
     */
    public void refreshToken() {
        //机器没有登录过，等登录操作
        if (!isLogin()) {
            Log.i("gamesdk_Request", "未登录，不需要刷新token");
            return;
        }

        //判断今日是否刷新完成，如果完成了，就不再刷新
        long lastRefreshTime = PreferencesUtil.getLong("key_last_refresh_token", 0L);
        if (lastRefreshTime > 0 && DateUtil.isToday(lastRefreshTime)) {
            Log.i("gamesdk_Request", "今天刷新token已完成");
            return;
        }

        Log.i("gamesdk_Request", "开始刷新token");
        String url = LoginUrls.refreshTokenUrl;
        if ((!TextUtils.isEmpty(url)) && (url.startsWith("http:") || url.startsWith("https:"))) {
            String jsonStr = buildCommonJson();
            HttpUtil.post(url,
                    buildHeaders(jsonStr),
                    RequestBody.create(HttpUtil.JSON, jsonStr),
                    new HttpUtil.Callback() {
                        @Override
                        public void onSuccess(String data) {
                            RefreshTokenBean refreshTokenBean = new Gson().fromJson(data, RefreshTokenBean.class);
                            if (refreshTokenBean.getRespCommon() != null) {
                                int ret = refreshTokenBean.getRespCommon().getRet();
                                if (ret == 0) {
                                    // A ret of 0 with an empty token counts as missing data
                                    // (report 2, 2) and leaves the old token and refresh time
                                    // untouched.
                                    if (!TextUtils.isEmpty(refreshTokenBean.getRefreshToken())) {
                                        Log.i("gamesdk_Request", "刷新token成功");
                                        // The token is saved before the refresh time. The restore
                                        // payload is replaced, and the AccountCallback told, only
                                        // when the response carries a non-empty one.
                                        saveToken(refreshTokenBean.getRefreshToken());
                                        PreferencesUtil.putLong("key_last_refresh_token", System.currentTimeMillis());

                                        if (!TextUtils.isEmpty(refreshTokenBean.getRestorePayload())) {
                                            GameAccountManager.this.saveRestorePayload(refreshTokenBean.getRestorePayload());

                                            AccountCallback accountListener = SdkConfig.getAccountCallback();
                                            if (accountListener != null) {
                                                accountListener.onRestorePayloadUpdate(refreshTokenBean.getRestorePayload());
                                            }
                                        }
                                    } else {
                                        LoginReport gameLog = new LoginReport();
                                        gameLog.report(2, 2, "请求到的数据为空");
                                    }
                                } else {
                                    Log.e("gamesdk_Request", "刷新token失败，ret：" + ret);
                                    LoginReport gameLog = new LoginReport();
                                    gameLog.report(2, 1, "请求失败");
                                }
                            } else {
                                Log.e("gamesdk_Request", "刷新token数据异常");
                                LoginReport gameLog = new LoginReport();
                                gameLog.report(2, 3, "请求异常");
                            }
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            Log.e("gamesdk_Request", "请求刷新token接口异常了：", error);
                            LoginReport gameLog = new LoginReport();
                            gameLog.report(2, 3, "请求异常");
                        }
                    });
        } else {
            Log.i("gamesdk_Request", "performRefreshToken error and url: " + url);
        }
    }

    /**
     * Applies a restore payload supplied from outside; an empty one is ignored. Before SDK
     * initialisation the session is wiped and the payload parked in tempRestorePayload for
     * autoLogin. After initialisation it is compared with the cached payload, and only if they
     * differ is the session wiped, the new payload stored and an auth login started at once.
     */
    public void setRestorePayload(Boolean initedSDk, String restorePayload) {
        if (!TextUtils.isEmpty(restorePayload)) {
            Log.i("gamesdk_Request", "setRestorePayload initedSDk: " + initedSDk + " restorePayload: " + restorePayload);
            if (!initedSDk) {
                SessionCache.clear();
                clearLoginState();
                tempRestorePayload = restorePayload;
            } else {
                String savedRestorePayLoad = PreferencesUtil.getString("key_restore_payload_cache", "");
                Log.i("gamesdk_Request", "setRestorePayload initedSDk: " + initedSDk + " savedRestorePayLoad: " + savedRestorePayLoad);
                // Equal payloads are a no-op, so passing the same value again does not log the
                // user out.
                if (!restorePayload.equals(savedRestorePayLoad)) {
                    SessionCache.clear();
                    clearLoginState();
                    // Must follow clearLoginState, which empties the cached payload and would
                    // otherwise erase the new one.
                    saveRestorePayload(restorePayload);
                    performAuthLogin();
                }

            }

        }
    }

    /**
     * Updates the held bean, if any, and the cache, so memory and preferences give the same
     * payload.
     */
    private void saveRestorePayload(String restorePayload) {
        if (getUserInfo() != null) {
            getUserInfo().setRestorePayLoad(restorePayload);
        }
        PreferencesUtil.putString("key_restore_payload_cache", restorePayload);
    }

    /**
     * Called only from the guest and auth success paths. It holds lock for the whole update, so
     * getUserInfo callers wait until the bean and all cache keys are written; the AccountCallback
     * and LoginSync.onLoginSuccess also run while the lock is held.
     */
    private void updateLoginInfo(LoginInfoBean loginInfoBean) {
        synchronized (this.lock) {
            UserInfoBean userInfoBean = loginInfoBean.getUserInfo();
            // A missing bean or empty token is reported as (1, 2). The auth path checks the same
            // condition first, so this branch is reached only from guest login.
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getToken())) {
                Log.i("gamesdk_Request", "updateLoginInfo loginInfo: " + userInfoBean.getRestorePayLoad());
                this.setUserInfo(userInfoBean);
                PreferencesUtil.putString("key_biz_token_cache", userInfoBean.getToken());
                PreferencesUtil.putLong("key_user_id_cache", userInfoBean.getUid());
                PreferencesUtil.putString("key_restore_payload_cache", userInfoBean.getRestorePayLoad());
                PreferencesUtil.putBoolean("key_account_is_login", true);

                AccountCallback accountListener = SdkConfig.getAccountCallback();
                // The listener hears only about a non-empty payload, and only after every cache
                // key has been written.
                if (!TextUtils.isEmpty(userInfoBean.getRestorePayLoad()) && accountListener != null) {
                    accountListener.onRestorePayloadUpdate(userInfoBean.getRestorePayLoad());
                }

                LoginSync.onLoginSuccess();
            } else {
                Log.e("gamesdk_Request", "更新用户数据，token为空");
                LoginReport gameLog = new LoginReport();
                gameLog.report(1, 2, "请求到的数据为空");
            }
        }
    }

    /**
     * Posts the same signed common JSON as guest login, but to the auth login URL; its reports use
     * category 4.
     */
    private void performAuthLogin() {
        Log.i("gamesdk_Request", "开始AuthLogin");
        String url = LoginUrls.authLoginUrl;
        if ((!TextUtils.isEmpty(url)) && (url.startsWith("http:") || url.startsWith("https:"))) {
            String jsonStr = buildCommonJson();
            HttpUtil.post(url,
                    buildHeaders(jsonStr),
                    RequestBody.create(HttpUtil.JSON, jsonStr),
                    new HttpUtil.Callback() {
                        @Override
                        public void onSuccess(String data) {
                            LoginInfoBean loginInfoBean = new Gson().fromJson(data, LoginInfoBean.class);
                            if (loginInfoBean.getRespCommon() != null) {
                                int ret = loginInfoBean.getRespCommon().getRet();
                                if (ret == 0) {
                                    Log.i("gamesdk_Request", "AuthLogin成功");
                                    // This path checks the bean and token itself before calling
                                    // updateLoginInfo, so its missing-data report is (4, 2), not
                                    // (1, 2).
                                    if (loginInfoBean.getUserInfo() == null || TextUtils.isEmpty(loginInfoBean.getUserInfo().getToken())) {
                                        Log.i("gamesdk_Request", "performAuthLogin，token为空");
                                        LoginReport gameLog = new LoginReport();
                                        gameLog.report(4, 2, "请求到的数据为空");
                                    } else {
                                        updateLoginInfo(loginInfoBean);
                                    }
                                } else {
                                    Log.e("gamesdk_Request", "AuthLogin失败，ret：" + ret);
                                    LoginReport gameLog = new LoginReport();
                                    gameLog.report(4, 1, "请求失败");

                                }
                            } else {
                                Log.e("gamesdk_Request", "AuthLogin数据异常");
                                LoginReport gameLog = new LoginReport();
                                gameLog.report(4, 3, "请求异常");
                            }
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            Log.e("gamesdk_Request", "请求AuthLogin接口异常了：", error);
                            LoginReport gameLog = new LoginReport();
                            gameLog.report(4, 3, "请求异常");
                        }
                    });
        } else {
            Log.i("gamesdk_Request", "performAuthLogin error and url: " + url);
        }
    }

    private void setUserInfo(UserInfoBean userInfo) {
        synchronized (this.lock) {
            this.userInfo = userInfo;
        }
    }

    /**
     * Picks the payload to log in with: the stored one if non-empty, else tempRestorePayload, else
     * an empty string. A parked payload is saved through saveRestorePayload first, so later calls
     * to getRestorePayLoad2 find it.
     */
    private String getTrulyRestorePayload() {
        String restorePayLoad = this.getRestorePayLoad2();
        Log.i("gamesdk_Request", "getTrulyRestorePayload restorePayLoad: " + restorePayLoad + " tmpRestorePayLoad: " + this.tempRestorePayload);
        if (!TextUtils.isEmpty(restorePayLoad)) {
            return restorePayLoad;
        } else {
            if (!TextUtils.isEmpty(this.tempRestorePayload)) {
                saveRestorePayload(this.tempRestorePayload);
                return this.tempRestorePayload;
            }

            return "";
        }
    }


    /**
     * Replaces only the token, in the held bean and in the cache; uid and payload stay as they
     * are.
     */
    private void saveToken(String token) {
        if (getUserInfo() != null) {
            getUserInfo().setToken(token);
        }
        PreferencesUtil.putString("key_biz_token_cache", token);
    }

    /**
     * Does nothing when already logged in. Otherwise a non-empty restore payload leads to auth
     * login and its absence to guest login; the outcome is handled in the HttpUtil callbacks.
     */
    public void autoLogin() {
        if (!getInstance().isLogin()) {
            String trulyRestorePayLoad = this.getTrulyRestorePayload();
            if (!TextUtils.isEmpty(trulyRestorePayLoad)) {
                performAuthLogin();
            } else {
                getInstance().requestGuestLogin();

            }
        }
    }

    /**
     * Memory first, else the cached id, which is 0 when nothing was stored.
     */
    public long getUserId() {
        if (getUserInfo() != null)
            return getUserInfo().getUid();
        return PreferencesUtil.getLong("key_user_id_cache", 0L);
    }

    /**
     * Same memory-then-cache order as the other getters; with no bean held, the cache default ""
     * makes isLogin false.
     */
    public String getToken2() {
        if (getUserInfo() != null) {
            return getUserInfo().getToken();
        }
        return PreferencesUtil.getString("key_biz_token_cache", "");
    }

    /**
     * Only forwards to LoginSync.release; the held bean and the cached keys are untouched.
     */
    public void release() {
        LoginSync.release();
    }

    private static final class SingletonHolder {
        private static final GameAccountManager instance = new GameAccountManager();
    }
}
