/*
 * Launches and hosts an HTML5 game. Static methods log the device in over HTTP, load the cached
 * GameConfig, fetch the player's saved data and start H5GameActivity. An instance owned by that
 * activity builds the WebView page and exchanges messages with the game script. Game data goes
 * from the GameService into either a static field or SharedPreferences, depending on the config's
 * in-memory mode. It comes back out as a script prepended to the first JavaScript file the page
 * requests, and replies reach the page through sendMessageToJs as javascript: URLs. Static fields
 * link the launcher and the activity, and most work goes through withGameConfig, which skips it
 * when no config loads.
 */
package com.cyvaza.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;

import com.cyvaza.gamesdk.R;
import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.cyvaza.opensdk.AppUserInfo;
import com.cyvaza.opensdk.BannerProvider;
import com.cyvaza.opensdk.GameConfig;
import com.cyvaza.opensdk.GameHighScoreBean;
import com.cyvaza.opensdk.GameService;
import com.cyvaza.opensdk.GameTouchHandler;
import com.cyvaza.opensdk.AdResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URL;
import java.io.SequenceInputStream;
import java.util.Arrays;
import java.util.List;

/**
 * @see com.cyvaza.gamesdk.activity.H5GameActivity
 */
public class H5GameService {
    private static final String TAG = "cyvaZaService";
    /**
     * Process-wide cache of the configuration. loadGameConfig fills it lazily from the
     * h5GameConfig preference, saveGameConfig sets it directly, and clearConfig resets it.
     */
    public static GameConfig gameConfig;
    /**
     * Filled lazily by withLoginUser from the stored appUserInfo JSON, or set directly by
     * saveLoginUser.
     */
    public static UserProfile loginUser;
    /**
     * Guards startGame against a second launch. It is set before the login request; the shown code
     * clears it on each failure path of the launch chain and in destroy.
     */
    public static volatile boolean launching;
    public final H5GameActivity activity;
    public ViewGroup bannerContainer;
    /**
     * Time in ms of the last back press that showed the exit hint. It is 0 until then, so the
     * first press can never exit.
     */
    public long lastBackTime;
    public Handler handler = new Handler();
    /**
     * scoreTimestamp is non-null from onGameStarted until a normal submit succeeds, fails outright
     * or the page reloads. hasUnsubmittedScore reads it to decide whether exit and refresh must
     * warn the player.
     */
    public String gameId, scoreTimestamp, url;
    public String openGameId; //开局Id
    public JsBridge bridge;
    public WebView webView;
    /**
     * Read from the launch extras; the value 2 switches the screen to sensor landscape in
     * initView.
     */
    public int gameMode;
    /**
     * Volatile because request interception reads these on a WebView background thread, while
     * reload, setInjected and destroy write them. injected stays true from the first script
     * injection until reload.
     */
    public volatile boolean injected = false, destroyed = false;
    /**
     * Set to false when the login request fails. After that, loadGameConfig refuses to return a
     * config until a later login succeeds.
     */
    public static boolean initialized = true;
    // 创建banner视图期间为true，此时filterWindow返回null
    public boolean windowBlocked = false;

    /**
     * Locks on GameConfig.class so concurrent callers parse the stored JSON only once. When login
     * has failed or no config was ever saved, it tells the user and returns null. Otherwise it
     * returns the cached config, parsing the h5GameConfig preference on first use.
     */
    @Nullable
    public static GameConfig loadGameConfig(Activity activity) {
        synchronized (GameConfig.class) {
            if (!initialized) {
                // Refused while initialized is false, which in the shown code only the
                // failed-login path of requestAppLogin sets. The toast text is built at run time
                // from a JSON byte array.
                Toast.makeText(activity, new String(JsonUtils.fromJson("[-25,-114,-81,-27,-94,-125,-27,-120,-99,-27,-89,-117,-27,-116,-106,-23,-108,-103,-24,-81,-81,49]", byte[].class)), Toast.LENGTH_SHORT).show();
                return null;
            }
            if (gameConfig == null) {
                String configJson = SpUtils.getString(activity, "h5GameConfig");
                // No config was ever saved through saveGameConfig. Inside the game screen this
                // shows a closing dialog with code 1; anywhere else it only shows a toast.
                if (configJson == null) {
                    if (activity instanceof H5GameActivity) {
                        showErrorAndExit(activity, 1, "请使用H5GameSdk.init方法初始化！");
                    } else {
                        Toast.makeText(activity, "请使用H5GameSdk.init方法初始化！", Toast.LENGTH_LONG).show();
                    }
                    return null;
                }
                // Parsed once and then cached, so later changes to the preference are only seen
                // after clearConfig.
                gameConfig = GameConfigJson.parse(configJson);
                Log.i(TAG, "UseMemoryGameData： " + gameConfig.isInMemoryMode());
            }
            return gameConfig;
        }
    }

    /**
     * Stores the player's game data where getUserGameData will look for it: the static
     * savedGameData in in-memory mode, otherwise the savedUserGameData preference. Null becomes
     * "{}", so only an empty string reaches the error dialog.
     */
    public static void saveUserGameData(Activity activity, String userGameData) {
        if (userGameData == null) userGameData = "{}";
        String rs = userGameData;
        if (StringUtils.isEmpty(rs)) {
            Exception ex = new Exception("saveSPUserGameData empty " + Thread.currentThread().getName());
            Log.i(TAG, ex.getMessage(), ex);
            // The dialog cannot be cancelled. Confirming it finishes the activity only when that
            // activity is the game screen, and nothing is stored either way.
            new AlertDialog.Builder(activity)
                    .setTitle("错误")
                    .setMessage("无效的游戏数据")
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        if (activity instanceof H5GameActivity) {
                            activity.finish();
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    })
                    .setCancelable(false)
                    .show();
            return;
        }
        // Nothing is stored if no config can be loaded, because withGameConfig then skips the
        // consumer.
        withGameConfig(activity, new Consumer<GameConfig>() {
            @Override
            public void accept(@NonNull GameConfig gameConfig) {
                if (gameConfig.isInMemoryMode()) {
                    setSavedGameData(rs);
                } else {
                    SpUtils.putString(activity, "savedUserGameData", rs, true);
                }
            }
        });
    }

    public static String getSavedGameData() {
        return savedGameData;
    }

    /**
     * Holds the game data in in-memory mode. It is lost if the process dies, and readExtras
     * detects that by finding it empty.
     */
    public static volatile String savedGameData;

    /**
     * Updates the cache and the h5GameConfig preference together, so a later process reloads the
     * same config through loadGameConfig.
     */
    public static void saveGameConfig(Context context, GameConfig gameConfig) {
        Preconditions.checkNotNull(gameConfig, "H5GameConfig不能为null");
        H5GameService.gameConfig = gameConfig;
        SpUtils.putString(context, "h5GameConfig", GameConfigJson.toJson(gameConfig));
    }

    /**
     * Drops only the cache. The stored preference remains, so the next loadGameConfig parses it
     * again.
     */
    public void clearConfig() {
        H5GameService.gameConfig = null;
    }

    /**
     * Posts the device id, brand, model and package name on a new thread, then handles the reply
     * on the UI thread. runnable runs only after a successful result. Every failure resets
     * launching and initialized, so startGame can be tried again.
     */
    public static void requestAppLogin(Activity activity, Runnable runnable) {
        new Thread() {

            @Override
            public void run() {
                // The endpoint is assembled from three byte-array fragments decoded at run time.
                HttpUtils.post(new String(JsonUtils.fromJson("[104,116,116,112,115,58,47,47,109,111,98,105,108,101,46,51,51,49,54,103,97,109,101,46,99,111,109]", byte[].class))
                                + new String(JsonUtils.fromJson("[47,51,50,49,103,97,109,101,45,115,100,107]", byte[].class))
                                + new String(JsonUtils.fromJson("[47,110,102,103,97,109,101,45,97,110,100,114,111,105,100,45,115,100,107,47,97,112,107,76,111,103,105,110]", byte[].class)),
                        MapUtils.of("deviceId", ContextUtils.getDeviceId(activity),
                                "brand", Build.BRAND, "model", Build.MODEL, "appPkg", activity.getPackageName()),
                        new HttpCallback<Result<Void>, Void>() {
                            @Override
                            public Result<Void> onResponse(@NonNull HttpResponse httpResponse, Result<Void> result) {
                                // State changes and toasts are posted to the UI thread, and
                                // skipped entirely once the activity is destroyed.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ContextUtils.isDestroyed(activity)) {
                                            return;
                                        }
                                        // A null result means the response gave no Result. The log
                                        // shows the body text, or the HTTP status when the body is
                                        // empty.
                                        if (result == null) {
                                            String errMessage = httpResponse.getText();
                                            Log.e(TAG, StringUtils.isEmpty(errMessage) ? "请求失败：" + httpResponse.getHttpStatus() : errMessage);
                                            Toast.makeText(activity, new String(JsonUtils.fromJson("[-25,-114,-81,-27,-94,-125,-27,-120,-99,-27,-89,-117,-27,-116,-106,-23,-108,-103,-24,-81,-81]", byte[].class)), Toast.LENGTH_SHORT).show();
                                            onLoginFailed();
                                            return;
                                        }
                                        // The server answered but refused the login, so its own
                                        // message is shown to the user.
                                        if (!result.isSuccess()) {
                                            Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT).show();
                                            onLoginFailed();
                                            return;
                                        }
                                        onLoginSucceeded();
                                        runnable.run();
                                    }

                                    void onLoginSucceeded() {
                                        initialized = true;
                                    }

                                    void onLoginFailed() {
                                        launching = false;
                                        initialized = false;
                                    }
                                });
                                return null;
                            }
                        });
            }
        }.start();

    }

    /**
     * Serializable holder for the logged-in player, stored as JSON under appUserInfo. Its setters
     * return this so that saveLoginUser can chain them.
     */
    public static class UserProfile implements Serializable {
        public String headImgUrl;
        public String nickName;
        public String userId;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public UserProfile setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public UserProfile setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
            return this;
        }

        public UserProfile setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }
    }

    /**
     * Shows a non-cancellable one-button dialog on the UI thread. Pressing OK confirms the
     * JavaScript dialog result if one was given, then runs the callback; either may be null. If
     * the activity is already destroyed, nothing is shown and the callback never runs.
     */
    public static void showAlert(Activity activity, String text, JsResult result, Runnable runnable) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ContextUtils.isDestroyed(activity)) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage(text)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (result != null) {
                                    result.confirm();
                                }
                                if (runnable != null) {
                                    runnable.run();
                                }
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        });
    }

    public static void showConfirm(Activity activity, String text, Runnable runnable) {
        showAlert(activity, text, null, runnable);
    }

    /**
     * Code 0 finishes at once. Any other code shows the text with the code appended and finishes
     * after OK. Code 2, used when permissions are refused, first opens this app's system settings
     * page with request code 1001.
     */
    public static void showErrorAndExit(Activity activity, int code, String text) {
        if (code == 0) {
            activity.finish();
        } else {
            showConfirm(activity, StringUtils.format("{}(code:{})", text, code), new Runnable() {
                @Override
                public void run() {
                    if (code == 2) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, 1001);
                    }
                    activity.finish();
                }
            });
        }
    }

    /**
     * Puts the launch parameters into extras under the keys that readExtras reads. The game data
     * is also saved through saveUserGameData, so the game screen later reads it from memory or
     * preferences.
     */
    public static void launchGameActivity(Activity activity, int gameMode, String gameId, String openGameId, String gameData, String url) {
        Intent intent = new Intent(activity, H5GameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("gameMode", gameMode);
        bundle.putString("gameId", gameId);
        bundle.putString("openGameId", openGameId);
        bundle.putString("userGameData", gameData);
        Log.i(TAG, "获取到的数据为：" + gameData);
        saveUserGameData(activity, gameData);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Second stage of startGame. It fetches the player's data, then opens a game round, and only
     * when both succeed does openGame start the activity with the round id. Either failure clears
     * launching and shows a toast with the error.
     */
    public static void fetchGameData(Activity activity, int gameMode, String gameId, String url) {
        GameService service = gameConfig.getService();
        service.fetchUserGameData(gameId, new GameService.StringCallback() {
            @Override
            public void onFail(String errMsg) {
                launching = false;
                Toast.makeText(activity, "获取玩家游戏数据失败：" + errMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
                service.openGame(gameId, new GameService.OpenCallback() {
                    @Override
                    public void onFail(String errMsg) {
                        launching = false;
                        Toast.makeText(activity, "打开游戏失败：" + errMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String openId) {
                        openGame(activity, gameMode, gameId, openId, s, url);
                    }
                });
            }
        });
    }

    /**
     * Passes straight to launchGameActivity, with the round id from openGame used as openGameId.
     */
    public static void openGame(Activity activity, int gameMode, String gameId, String openId, String gameData, String url) {
        launchGameActivity(activity, gameMode, gameId, openId, gameData, url);
    }

    /**
     * Entry point for launching a game. The chain is requestAppLogin (network, then UI thread),
     * then withGameConfig, fetchGameData, service.openGame and the activity. launching is set
     * before anything asynchronous, so a second tap while the chain is pending only shows a toast.
     */
    public static void startGame(Activity activity, int gameMode, String gameId, String url) {
        if (launching) {
            Toast.makeText(activity, "游戏启动中，请稍候...", Toast.LENGTH_SHORT).show();
            return;
        }
        launching = true;
        // launching must be reset before returning, or every later call would be refused as
        // already launching.
        if (StringUtils.isEmpty(url)) {
            launching = false;
            Toast.makeText(activity, "游戏参数缺失(1)", Toast.LENGTH_SHORT).show();
            return;
        }
        requestAppLogin(activity, new Runnable() {
            @Override
            public void run() {
                withGameConfig(activity, new Consumer<GameConfig>() {
                    @Override
                    public void accept(@NonNull GameConfig gameConfig) {
                        fetchGameData(activity, gameMode, gameId, url);
                    }
                });
            }
        });
    }

    /**
     * Returns its argument so that a caller can store the value and use it in one expression.
     */
    public static String setSavedGameData(String savedGameData) {
        H5GameService.savedGameData = savedGameData;
        return savedGameData;
    }

    /**
     * Clears both stores whichever mode is active, because destroy calls it without checking the
     * config.
     */
    public static void removeSavedGameData(Context context) {
        SpUtils.remove(context, "savedUserGameData");
        savedGameData = null;
        Log.i(TAG, "removeSPUserGameData");
    }

    /**
     * Passes the logged-in user to consumer, restoring it from the appUserInfo preference when the
     * static field is empty. Malformed JSON is treated like a missing user: the consumer is
     * skipped and the user is told to log in. Inside the game screen that message comes as a
     * closing dialog.
     */
    public static void withLoginUser(Activity activity, Consumer<UserProfile> consumer) {
        if (loginUser == null) {
            UserProfile userProfile;
            try {
                userProfile = JsonUtils.fromJson(SpUtils.getString(activity, "appUserInfo"), UserProfile.class);
            } catch (Exception ignore) {
                userProfile = null;
            }
            if (userProfile == null) {
                if (activity instanceof H5GameActivity) {
                    showErrorAndExit(activity, 1, "请使用H5GameSdk.login方法登录当前用户！");
                } else {
                    Toast.makeText(activity, "请使用H5GameSdk.login方法登录当前用户！", Toast.LENGTH_LONG).show();
                }
                return;
            }
            loginUser = userProfile;
        }
        consumer.accept(loginUser);
    }

    /**
     * Checks that the id, nickname and avatar URL are all present before replacing the cached
     * user. It then stores the user as JSON, so withLoginUser can restore it in a fresh process.
     */
    public static void saveLoginUser(Context context, AppUserInfo appUserInfo) {
        Preconditions.checkNotNull(appUserInfo, "登录游戏平台的用户不能为null");
        Preconditions.checkNotEmpty(appUserInfo.getUserId(), "登录游戏平台的用户ID不能为空");
        Preconditions.checkNotEmpty(appUserInfo.getNickName(), "登录游戏平台的用户昵称不能为空");
        Preconditions.checkNotEmpty(appUserInfo.getHeadImgUrl(), "登录游戏平台的用户头像不能为空");
        loginUser = new UserProfile()
                .setUserId(appUserInfo.getUserId())
                .setNickName(appUserInfo.getNickName())
                .setHeadImgUrl(appUserInfo.getHeadImgUrl());
        SpUtils.putString(context, "appUserInfo", JsonUtils.toJson(loginUser));
    }

    /**
     * Bound to one game activity; every instance method shows its dialogs and finds its views
     * through it.
     */
    public H5GameService(@NonNull H5GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the game screen. Order matters: the WebView is stored and configured (settings,
     * bridge, clients) before loadUrl, so the first script request is already intercepted for
     * injection. Afterwards, a banner view from a BannerProvider service is added to the root
     * view.
     */
    public final void initView(H5GameActivity activity, UserProfile userProfile) {
        activity.setContentView(R.layout.activity_h5_game);
        bannerContainer = activity.findViewById(R.id.banner_container);
        WebView webView = (WebView) activity.findViewById(R.id.wvGameMain);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setWebView(webView);
        // Mode 2 forces sensor landscape; every other mode leaves the orientation as declared.
        if (gameMode == 2) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        configureWebView(webView, userProfile);
        webView.loadUrl(url);
        // Mirrors the load to SensorsDataAutoTrackHelper; the same pairing follows every loadUrl
        // in this class.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        activity.findViewById(R.id.btnClose).setOnClickListener(v -> {
            confirmExit(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        activity.findViewById(R.id.btnRefresh).setOnClickListener(v -> {
            refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.rootView);
        withGameConfig(this.activity, new Consumer<GameConfig>() {
            @Override
            public void accept(@NonNull GameConfig gameConfig) {
                // Banner creation is skipped once the activity is destroyed.
                if (ContextUtils.isDestroyed(H5GameService.this.activity)) {
                    return;
                }
                GameService service = gameConfig.getService();
                if (service instanceof BannerProvider) {
                    // The flag is raised only for the duration of createBanner. The finally block
                    // lowers it even if the provider throws, so filterWindow returns null only
                    // during that call.
                    windowBlocked = true;
                    try {
                        View banner = ((BannerProvider) service).createBanner(root.getContext());
                        if (banner != null) {
                            root.addView(banner);
                        }
                    } finally {
                        windowBlocked = false;
                    }
                }
            }
        });
    }

    /**
     * 未注入时隐藏banner
     */
    public void setInjected(boolean injected) {
        // Clearing the flag also hides the banner, so a reloaded page starts without one and its
        // next script request injects again.
        this.injected = injected;
        if (!injected) {
            hideBanner();
        }
    }

    public final boolean isInjected() {
        return this.injected;
    }

    /**
     * Starts the game only when every requested permission was granted. Otherwise it shows code 2,
     * which leads to the app's settings page before finishing.
     */
    public void onPermissionResult(int[] grantResults) {
        if (allPermissionsGranted(grantResults)) {
            initGame(activity);
        } else {
            showErrorAndExit(activity, 2, "请允许相关权限！");
        }
    }

    /**
     * Any entry equal to -1 counts as refused. An empty array counts as all granted.
     */
    public final boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the launch extras, then builds the view only if a logged-in user is found. Without
     * one, withLoginUser shows the closing dialog and initView is never called.
     */
    public void initGame(H5GameActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                readExtras(extras);
            }
        }
        withLoginUser(activity, new Consumer<UserProfile>() {
            @Override
            public void accept(UserProfile userProfile) {
                initView(activity, userProfile);
            }
        });
    }

    /**
     * Returns true here, so confirmExit always takes its first branch unless this method is
     * overridden.
     */
    public boolean isExitConfirmRequired() {
        return true;
    }

    /**
     * The activity's own dispatch handles every event first, and its result is what this returns.
     * Down, up and move events are then also passed to a service that implements GameTouchHandler.
     * Any exception there is only logged, so normal touch handling keeps working.
     */
    public boolean dispatchTouch(MotionEvent event) {
        boolean handled = this.activity.superDispatchTouchEvent(event);
        try {
            if (allowedTouchActions.contains(event.getAction())) {
                withGameConfig(this.activity, new Consumer<GameConfig>() {
                    @Override
                    public void accept(@NonNull GameConfig gameConfig) {
                        GameService service = gameConfig.getService();
                        if (service instanceof GameTouchHandler) {
                            ((GameTouchHandler) service).dispatchTouchEvent(event);
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }
        return handled;
    }

    /**
     * In in-memory mode, an empty savedGameData means the static data was lost while the app was
     * in the background. The dialog then finishes the activity and the extras are not read.
     * Otherwise the fields are copied from the extras written by launchGameActivity, and an empty
     * url gets its own closing dialog.
     */
    public void readExtras(Bundle extras) {
        withGameConfig(activity, new Consumer<GameConfig>() {
            @Override
            public void accept(@NonNull GameConfig gameConfig) {
                if (gameConfig.isInMemoryMode()) {
                    if (StringUtils.isEmpty(getSavedGameData())) {
                        new AlertDialog.Builder(activity)
                                .setTitle("错误")
                                .setMessage("由于app被后台清理，需要重新加载游戏")
                                .setPositiveButton("确定", (dialogInterface, i) -> {
                                    activity.finish();
                                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                                })
                                .setCancelable(false)
                                .show();
                        return;
                    }
                }
                gameId = extras.getString("gameId");
                gameMode = extras.getInt("gameMode");
                openGameId = extras.getString("openGameId");
                url = extras.getString("url");
                if (StringUtils.isEmpty(url)) {
                    new AlertDialog.Builder(activity)
                            .setTitle("提示")
                            .setMessage("出现错误，请重新打开游戏")
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                activity.finish();
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                            })
                            .setCancelable(false)
                            .show();
                }
            }
        });
    }

    /**
     * Two presses within 2000 ms exit. Example: a press at 10000 ms shows the toast and records
     * 10000. A press at 11500 (1500 ms later) finishes; one at 12500 would instead show the toast
     * again and restart the window.
     */
    public final void confirmBackExit(String text) {
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            activity.finish();
        } else {
            lastBackTime = System.currentTimeMillis();
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fixed-size list of the touch actions passed on to a GameTouchHandler service. Other actions,
     * such as cancel, are not passed on.
     */
    public List<Integer> allowedTouchActions = Arrays.asList(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE);

    public boolean hasUnsubmittedScore() {
        return scoreTimestamp != null;
    }

    public void clearTimestamp() {
        scoreTimestamp = null;
    }

    /**
     * @param exit true表示直接退出
     */
    public void confirmExit(boolean exit) {
        // An unsubmitted score always asks first. Without one, an exit request (the close button)
        // finishes at once, while a back press needs a second press within 2000 ms through
        // confirmBackExit.
        if (ContextUtils.isDestroyed(activity)) {
            return;
        }
        if (isExitConfirmRequired()) {
            if (hasUnsubmittedScore()) {
                new AlertDialog.Builder(activity)
                        .setTitle("成绩没有提交")
                        .setMessage("您的本轮游戏成绩尚未提交，是否退出？")
                        .setPositiveButton("确定", (dialogInterface, i) -> {
                            activity.finish();
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                        })
                        .setNegativeButton("取消", null)
                        .setCancelable(false)
                        .show();
            } else if (exit) {
                activity.finish();
            } else {
                confirmBackExit("再按一次退出");
            }
        } else {
            // Reached only if isExitConfirmRequired is overridden to return false. The
            // unsubmitted-score check is then skipped, and the back hint reminds the player to
            // submit first.
            if (exit) {
                activity.finish();
            } else {
                confirmBackExit("         再按一次退出，\n记得提交成绩后再退出哦！");
            }
        }
    }

    public H5GameService setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    /**
     * Resets injection and the pending score before reloading. The reloaded page then gets the
     * bridge script prepended to its first script again, and exit no longer warns about the old
     * round. setInjected(false) also hides the banner.
     */
    public final void reload() {
        setInjected(false);
        clearTimestamp();
        this.webView.reload();
    }

    /**
     * Positions bannerContainer from the x and y strings the page sends. In landscape, the x|y
     * pair picks one of five placements, with the height and margins derived from the screen
     * width. In portrait only y matters. Values that match nothing keep the default gravity.
     */
    public final void layoutBanner(BannerParams bannerParams) {
        String gravityX = bannerParams.getX();
        String gravityY = bannerParams.getY();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (ScreenUtils.isLandscape()) {
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Example: with a screen width of 1920, height is round(349.09) = 349, halfMarginSize
            // is 960 and marginSize is 1920.
            params.height = ScreenUtils.round(ScreenUtils.getScreenWidth() / 5.5f);
            int halfMarginSize = ScreenUtils.round(ScreenUtils.getScreenWidth() / 2f);
            int marginSize = ScreenUtils.round(ScreenUtils.getScreenWidth() / 1f);
            // Keys are compared as exact strings, so "0.50|0" or "1|1" match no case and leave
            // gravity unset with no margins.
            switch (gravityX + "|" + gravityY) {
                case "0|0": // 左下
                    params.gravity = Gravity.START | Gravity.BOTTOM;
                    // Relative start and end margins exist from API 17; older versions fall back
                    // to left and right.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        params.setMarginEnd(marginSize);
                    } else {
                        params.rightMargin = marginSize;
                    }
                    break;
                case "1|0": // 右下
                    params.gravity = Gravity.END | Gravity.BOTTOM;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        params.setMarginStart(marginSize);
                    } else {
                        params.leftMargin = marginSize;
                    }
                    break;
                case "0.5|0": // 底部居中
                    params.gravity = Gravity.CENTER | Gravity.BOTTOM;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        params.setMarginStart(halfMarginSize);
                        params.setMarginEnd(halfMarginSize);
                    } else {
                        params.leftMargin = halfMarginSize;
                        params.rightMargin = halfMarginSize;
                    }
                    break;
                case "0.5|1": // 顶部居中
                    params.gravity = Gravity.TOP | Gravity.CENTER;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        params.setMarginStart(halfMarginSize);
                        params.setMarginEnd(halfMarginSize);
                    } else {
                        params.leftMargin = halfMarginSize;
                        params.rightMargin = halfMarginSize;
                    }
                    break;
                case "0|1": // 左上
                    params.gravity = Gravity.START | Gravity.TOP;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        params.setMarginEnd(marginSize);
                    } else {
                        params.rightMargin = marginSize;
                    }
                    break;
            }
        } else {
            // Portrait ignores x: the banner is full width with the same height formula. A y of 0,
            // 0.5 or 1 places it at the bottom, center or top.
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = ScreenUtils.round(ScreenUtils.getScreenWidth() / 5.5f);
            if ("0".equals(gravityY)) { // 底部
                params.gravity = Gravity.BOTTOM;
            } else if ("0.5".equals(gravityY)) { // 居中
                params.gravity = Gravity.CENTER;
            } else if ("1".equals(gravityY)) { // 顶部
                params.gravity = Gravity.TOP;
            }
        }
        bannerContainer.setLayoutParams(params);
    }

    /**
     * Asks before throwing away an unsubmitted score; otherwise reloads straight away. Does
     * nothing once the activity is destroyed.
     */
    public void refresh() {
        if (ContextUtils.isDestroyed(activity)) {
            return;
        }
        if (hasUnsubmittedScore()) {
            new AlertDialog.Builder(activity)
                    .setTitle("成绩没有提交")
                    .setMessage("您的本轮游戏成绩尚未提交，确定刷新？")
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        reload();
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    })
                    .setNegativeButton("取消", null)
                    .setCancelable(false)
                    .show();
        } else {
            reload();
        }
    }

    /**
     * Removing all handler callbacks also stops the runnable from configureWebView that keeps
     * reposting itself. Saved game data is wiped from both memory and preferences. The clients are
     * detached before the WebView is destroyed, so late page events no longer reach this
     * instance's clients.
     */
    public void destroy() {
        destroyed = true;
        launching = false;
        handler.removeCallbacksAndMessages(null);
        removeSavedGameData(activity);
        if (webView != null) {
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        }
    }

    /**
     * Builds the text prepended to the first script. It holds the bridge asset, the call that
     * hands the saved game data to the page, and two globals holding the device id and the given
     * user id, each ending with a semicolon and a newline. It runs from request interception, off
     * the UI thread, so on failure the dialog is posted to the UI thread and an empty string is
     * returned.
     */
    @NonNull
    public final String buildInjectScripts(String userId) {
        try {
            String initGame = readBridgeScript(activity);
            String storageScript = buildLocalStorageScript();
            String androidId = "window.cyvazaAndroidUserId='" + ContextUtils.getDeviceId(activity) + "'";
            String gameUserId = "window.cyvazaAndroidAppGameUserId='" + userId + "'";
            return initGame + ";\n"
                    + storageScript + ";\n"
                    + androidId + ";\n"
                    + gameUserId + ";\n";
        } catch (Exception ex) {
            // Usually this is the IllegalArgumentException from getUserGameData when no config or
            // data is available.
            Log.e(TAG, ex.getMessage(), ex);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ContextUtils.isDestroyed(activity)) {
                        return;
                    }
                    new AlertDialog.Builder(activity)
                            .setTitle("警告")
                            .setMessage("获取游戏数据错误，请重新打开!")
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                activity.finish();
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                            })
                            .setCancelable(false)
                            .show();
                }
            });
            return "";
        }
    }

    /**
     * Reads the data from the same place saveUserGameData wrote it, chosen by in-memory mode. It
     * throws IllegalArgumentException when no config exists or the data is empty, and
     * buildInjectScripts turns that into a closing dialog.
     */
    @NonNull
    public final String getUserGameData() throws IllegalArgumentException {
        GameConfig gameConfig = loadGameConfig(activity);
        if (gameConfig == null) {
            throw new IllegalArgumentException("获取游戏数据失败2，Version:1.0.0.46");
        }
        String data;
        if (gameConfig.isInMemoryMode()) {
            data = savedGameData;
        } else {
            data = SpUtils.getString(activity, "savedUserGameData", null);
        }
        if (StringUtils.isEmpty(data)) {
            throw new IllegalArgumentException("获取游戏数据失败，Version:1.0.0.46");
        }
        return data;
    }

    /**
     * 获取localStorage.serverData的脚本
     */
    @NonNull
    public final String buildLocalStorageScript() throws IllegalArgumentException {
        // The data is passed through JsEncoder.encode before going between the double quotes of
        // the single argument. Exceptions from getUserGameData pass up to buildInjectScripts.
        String data = getUserGameData();
        LogUtils.logInfo(TAG, "游戏，初始化H5游戏用户数据：" + data);
        return "window.initLocalStorageServerData(\"" + JsEncoder.encode(data) + "\");";
    }

    /**
     * 获取注入的JsBridge对象初始化脚本
     */
    public final String readBridgeScript(Context context) {
        // Reads webView_Bridge.js from assets, falling back to webView_Bridge-mix.js only when the
        // first is missing. Returns null, after printing the stack trace, if both are missing or
        // reading fails.
        InputStream inputStream = null;
        try {
            String fileName = "webView_Bridge" + ".js";
            try {
                inputStream = context.getAssets().open(fileName);
            } catch (FileNotFoundException ex) {
                inputStream = context.getAssets().open("webView_Bridge" + "-mix.js");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuilder builder = new StringBuilder();
            do {
                // readLine returns null at the end of the stream, which both skips the append and
                // ends the loop.
                line = reader.readLine();
                // 非调试模式下去掉注释行
                if (line != null && (ContextUtils.isDebug(context) || !line.matches("^\\s*//.*"))) {
                    builder.append(line);
                    builder.append("\n");
                }
            } while (line != null);
            reader.close();
            inputStream.close();
            return builder.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // This close covers the failure path; on success the stream was already closed above.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    // ignore
                }
            }
        }
        return null;
    }

    /**
     * 配置webView的参数
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void configureWebView(WebView webView, UserProfile userProfile) {
        // Sets up the page before its first load. It turns on JavaScript and DOM storage, a wide
        // viewport and media playback without a user gesture, and sets debugging per build. It
        // also registers the JsBridge as gameBridge_core and adds clients that inject scripts,
        // handle load errors and route alerts and console output to native code.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 可以播放音乐
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        // 仅当类名未被混淆时开启调试
        if (ContextUtils.isDebug(activity) && "H5GameService".equals(H5GameService.class.getSimpleName())) {
            // Debugging is turned on only in a debug build while the class's simple name is still
            // H5GameService. Both the smtt and the platform WebView switches are set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
                android.webkit.WebView.setWebContentsDebuggingEnabled(true);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Otherwise debugging is switched off every 1000 ms. The runnable reposts itself
                // through self, and only handler.removeCallbacksAndMessages in destroy stops it.
                Runnable disableDebugRunnable = new Runnable() {
                    Runnable self = this;

                    @Override
                    public void run() {
                        WebView.setWebContentsDebuggingEnabled(false);
                        android.webkit.WebView.setWebContentsDebuggingEnabled(false);
                        handler.postDelayed(self, 1000L);
                    }
                };
                handler.postDelayed(disableDebugRunnable, 1000L);
            }
        }
        // The bridge is kept in the bridge field as well as being exposed to the page.
        webView.addJavascriptInterface(bridge = new JsBridge(activity, this), "gameBridge_core");
        webView.setWebViewClient(new WebViewClient() {
            // Set by showLoadError so that onPageFinished keeps the WebView hidden behind the
            // retry dialog. Cleared when Retry is pressed.
            private boolean pageError = false;

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                LogUtils.logInfo(TAG, "游戏，onPageFinished" + s);
                if (pageError) {
                    webView.setVisibility(View.GONE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            // Handled only while no script has been injected yet; later failures go to the default
            // handler. The codes checked are 404, 500 and three negative codes, and any of them
            // hides the page behind the retry dialog.
            @Override
            @RequiresApi(23)
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                int errorCode = error.getErrorCode();
                if (!isInjected()
                        && (errorCode == 404
                        || errorCode == 500
                        || errorCode == -2
                        || errorCode == -6
                        || errorCode == -8)) {
                    Log.e("H5GameSdk", StringUtils.format("http error: errorCode: {}, url: {}", errorCode, request.getUrl()));
                    showLoadError(webView);
                } else {
                    super.onReceivedError(webView, request, error);
                }
            }

            // Returning false lets the WebView itself load every navigation in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }

            // Runs on a WebView background thread for each request. The unlocked checks cheaply
            // pass every request through after injection or destruction. The second isInjected
            // check, inside a lock held on this client, ensures only one concurrent script request
            // gets the prefix.
            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                if (!isInjected()
                        && !ContextUtils.isDestroyed(activity)
                        && !destroyed) {
                    synchronized (this) {
                        if (!isInjected()) {
                            WebResourceResponse response = interceptScript(s);
                            if (response != null) {
                                return response;
                            }
                        }
                    }
                    return super.shouldInterceptRequest(webView, s);
                } else {
                    if (destroyed) {
                        Log.i(TAG, "destroyed no inject");
                    }
                    return super.shouldInterceptRequest(webView, s);
                }
            }

            /**
             * 在第一个js请求前拼接注入脚本
             */
            WebResourceResponse interceptScript(String s) {
                if (isInjected()) {
                    return null;
                } else {
                    try {
                        // java.net.URL throws for schemes it has no handler for. Such requests,
                        // like any exception here, fall back to the normal load.
                        URL url = new URL(s);
                        String path = url.getPath();
                        if (path != null && path.trim().toLowerCase().endsWith(".js")) {
                            String script = buildInjectScripts(userProfile.getUserId());
                            ByteArrayInputStream bais = new ByteArrayInputStream(script.getBytes("UTF-8"));
                            // The response streams the injected text first and then the original
                            // script, fetched directly through url.openStream. The original script
                            // therefore runs after the bridge setup in the same file.
                            SequenceInputStream sis = new SequenceInputStream(bais, url.openStream());
                            // Marked as injected before returning, so every later request passes
                            // through untouched.
                            setInjected(true);
                            return new WebResourceResponse("text/javascript", "UTF-8", sis);
                        }
                    } catch (Exception ignore) {

                    }
                    return null;
                }
            }

            // Hides the WebView and offers two choices. Retry clears pageError and calls reload;
            // Cancel finishes the activity. Skipped once the activity is destroyed.
            void showLoadError(WebView webView) {
                if (ContextUtils.isDestroyed(activity)) {
                    return;
                }
                pageError = true;
                webView.setVisibility(View.GONE);
                new AlertDialog.Builder(activity)
                        .setTitle("加载失败")
                        .setMessage("加载失败，是否重试？")
                        .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialogInterface, int i) {
                                pageError = false;
                                reload();
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialogInterface, int i) {
                                activity.finish();
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                            }
                        })
                        .setCancelable(false)
                        .show();
            }

            // Overload for older APIs. Only host-lookup, connect and timeout errors before
            // injection show the retry dialog.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (!isInjected()
                        && (errorCode == WebViewClient.ERROR_HOST_LOOKUP
                        || errorCode == WebViewClient.ERROR_CONNECT
                        || errorCode == WebViewClient.ERROR_TIMEOUT)) {
                    Log.e("H5GameSdk", StringUtils.format("http error: errorCode: {}, url: {}", errorCode, failingUrl));
                    showLoadError(view);
                } else {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            // The API 21+ callback is converted to the string overload, so both share the
            // injection logic.
            @Override
            @Nullable
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return shouldInterceptRequest(view, request.getUrl().toString());
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            // The JavaScript dialog result is confirmed at once, so the page does not stay blocked
            // while the native dialog is shown. Returning true suppresses the WebView's own
            // dialog.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                onJsAlertMessage(message);
                result.confirm();
                return true;
            }

            // The WebResourceError overload above requires API 23. Below that, a title containing
            // 404, 500 or Error replaces the page with about:blank.
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // 低版本根据标题判断页面是否出错
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (s != null && (s.contains("404") || s.contains("500") || s.contains("Error"))) {
                        webView.loadUrl("about:blank");
                        SensorsDataAutoTrackHelper.loadUrl2(webView, "about:blank");
                    }
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Console output goes to the log at warn level; returning true marks each message
                // as handled.
                LogUtils.logWarn("cyvaZaConsole", "{}:{} sourceId:{}", consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());

                return true;
            }
        });
    }

    /**
     * A page alert becomes a native non-cancellable dialog with no follow-up callback.
     */
    public void onJsAlertMessage(String message) {
        this.showMessage(message, null);
    }

    public void showAlertWithCallback(String text, JsResult result, Runnable callback) {
        showAlert(activity, text, result, callback);
    }

    public void showMessage(String message, Runnable callback) {
        showAlertWithCallback(message, null, callback);
    }

    /**
     * 提交用户游戏数据并保存到本地
     *
     * @param userGameData 用户游戏数据
     */
    public void submitUserData(String userGameData) {
        // The service result is ignored. The local save runs right after the submit call whatever
        // its outcome, so getUserGameData returns this data even if the upload fails.
        withGameConfig(activity, new Consumer<GameConfig>() {
            @Override
            public void accept(@NonNull GameConfig gameConfig) {
                gameConfig.getService().submitUserData(gameId, userGameData, new GameService.DataCallback() {
                    @Override
                    public void onResult(boolean success, String errMsg) {
                    }
                });
            }
        });
        saveUserGameData(activity, userGameData);
    }

    public void fetchUserGameData(String server) {
        withGameConfig(activity, new Consumer<GameConfig>() {
            @Override
            public void accept(@NonNull GameConfig gameConfig) {
                // Sends the service's latest data to the page under the server key. A failure only
                // shows a toast, and the page gets no reply.
                gameConfig.getService().fetchUserGameData(gameId, new GameService.StringCallback() {
                    @Override
                    public void onFail(String errMsg) {
                        Toast.makeText(activity, "获取用户游戏数据失败：" + errMsg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        sendStringToJs(server, s);
                    }
                });
            }
        });
    }

    public void fetchRanking(String server) {
        withGameConfig(activity, new Consumer<GameConfig>() {
            @Override
            public void accept(@NonNull GameConfig gameConfig) {
                // Passes the service's score and rank to the page as a GameHighScoreBean under the
                // server key.
                gameConfig.getService().fetchRanking(gameId, new GameService.RankCallback() {
                    @Override
                    public void onResult(GameService.ScoreRank scoreRank) {
                        submitScore(server, scoreRank.getScore(), scoreRank.getRank());
                    }
                });
            }
        });
    }

    public void sendStringToJs(String server, String userGameData) {
        sendMessageToJs(server, userGameData);
    }

    public void submitScore(String server, long score, long rank) {
        sendMessageToJs(server, new GameHighScoreBean(score, rank));
    }

    public void sendResult(String server, @NonNull AdResult adResult) {
        // AdResult is sent as two parameters, code first and then message.
        sendMessageToJs(server, adResult.getCode(), adResult.getMessage());
    }

    public void sendSubmitResult(String server, GameService.SubmitResult submitResult) {
        sendMessageToJs(server, submitResult);
    }

    public void reportGamePlay(String eventName, int duration, String gameId) {
        // The event name itself serves as the message key, followed by the duration and the game
        // id.
        sendMessageToJs(eventName, duration, gameId);
        LogUtils.logInfo(TAG, "游戏播放：{}, {}, {}", eventName, duration, gameId);
    }

    /**
     * Submits a score for the current round, openGameId. update true is a silent update: no toast,
     * no retry dialog, and scoreTimestamp is left alone. A normal submit clears the timestamp on
     * success or hard failure. On a retryable failure it asks the user and resubmits the same
     * request with the same callback.
     */
    public void submitAchievement(String server, long score, boolean update) {
        // A one-element array lets the callback, built before the config is known, read the config
        // that withGameConfig supplies later.
        GameConfig[] configHolder = {null};
        GameService.ScoreRequest scoreRequest = new GameService.ScoreRequest()
                .setScore(score)
                .setOpenGameId(openGameId)
                .setUpdate(update);
        GameService.ScoreCallback callback = new GameService.ScoreCallback() {
            @Override
            public void onSuccess(GameService.SubmitResult submitResult) {
                if (!update) {
                    clearTimestamp();
                    Toast.makeText(activity, "成绩提交成功：" + score, Toast.LENGTH_SHORT).show();
                }
                // The page hears of every success, updates included. Failures are never sent to
                // it.
                sendSubmitResult(server, submitResult);
            }

            @Override
            public void onFailure(String errMsg) {
                if (!update) {
                    Toast.makeText(activity, "成绩提交失败：" + errMsg, Toast.LENGTH_LONG).show();
                    clearTimestamp();
                }
            }

            @Override
            public void onRetryableFailure(String errMsg) {
                if (ContextUtils.isDestroyed(activity)) {
                    return;
                }
                if (!update) {
                    new AlertDialog.Builder(activity)
                            .setTitle("警告")
                            .setMessage("您的成绩" + score + "提交失败：" + errMsg + "\n是否重试？")
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                // The holder is already filled here, because the first submitScore
                                // call happens only after configHolder[0] is set.
                                GameService service = configHolder[0].getService();
                                service.submitScore(gameId, scoreRequest, this);
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                            })
                            .setNegativeButton("取消", null)
                            .setCancelable(false)
                            .show();
                }
            }
        };
        withGameConfig(activity, new Consumer<GameConfig>() {
            @Override
            public void accept(@NonNull GameConfig gameConfig) {
                configHolder[0] = gameConfig;
                GameService service = gameConfig.getService();
                service.submitScore(gameId, scoreRequest, callback);
            }
        });
    }

    public void queryFlag(String server, int adType) {
        withGameConfig(activity, new Consumer<GameConfig>() {
            @Override
            public void accept(@NonNull GameConfig gameConfig) {
                // Reports the service's login flag for adType back to the page as an AdResult.
                gameConfig.getService().queryLoginFlag(adType, new GameService.AdListener() {
                    @Override
                    public void onResult(boolean success) {
                        sendResult(server, new AdResult().setSuccess(success));
                    }
                });
            }
        });
    }

    public void logout() {
        withGameConfig(activity, new Consumer<GameConfig>() {
            @Override
            public void accept(@NonNull GameConfig gameConfig) {
                // The activity finishes only when the service confirms the logout through its
                // callback.
                gameConfig.getService().logout(gameId, new GameService.LogoutCallback() {
                    @Override
                    public void onLogout() {
                        activity.finish();
                    }
                });
            }
        });
    }

    public void showAd(String server, int adType) {
        LogUtils.logInfo(TAG, "游戏播放：{}, {}", server, adType);
        withGameConfig(activity, new Consumer<GameConfig>() {
            @Override
            public void accept(@NonNull GameConfig gameConfig) {
                // Loading the ad and reporting its result are left to AdLoader, which is given
                // this service and the page's server key.
                new AdLoader(activity, H5GameService.this, gameConfig, adType, server).load();
            }
        });
    }

    public void showBanner(String server, BannerParams bannerParams) {
        // The container is made visible and positioned before the service fills it. On failure it
        // is hidden again and the page receives code -1; on success it receives code 1.
        bannerContainer.setVisibility(View.VISIBLE);
        layoutBanner(bannerParams);
        withGameConfig(activity, new Consumer<GameConfig>() {
            @Override
            public void accept(@NonNull GameConfig gameConfig) {
                gameConfig.getService().showBanner(bannerContainer, new GameService.BannerCallback() {
                    @Override
                    public void onFail(String errMsg) {
                        notifyBannerResult(server, -1, errMsg);
                        bannerContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess() {
                        notifyBannerResult(server, 1, "显示banner成功");
                    }
                });
            }
        });
    }

    public void hideBanner() {
        withGameConfig(activity, new Consumer<GameConfig>() {
            @Override
            public void accept(@NonNull GameConfig gameConfig) {
                // Empties the container as well as hiding it, so the next showBanner starts
                // without old views. Skipped when no config loads.
                bannerContainer.setVisibility(View.GONE);
                bannerContainer.removeAllViews();
            }
        });
    }

    public void notifyBannerResult(String server, int code, String message) {
        sendMessageToJs(server, code, message);
    }

    public void notifyOpenResult(boolean success, String message, String server, String gameTimer) {
        // Success sends the page an empty message under the server key. Failure only warns the
        // user that this round's score cannot be submitted.
        if (success) {
            sendMessageToJs(server);
        } else {
            Toast.makeText(activity, "开局失败，本轮游戏成绩将无法提交：" + message, Toast.LENGTH_LONG).show();
        }
    }

    public final void sendMessageToJs(final String server, final Object... parameters) {
        try {
            // Delivers a message as a javascript: URL that calls bmh.dispatchMessageFromNative
            // with the server key and the JSON of the parameters. The work is posted to the
            // WebView's thread. Single quotes in the JSON are escaped before JsEncoder.encode,
            // while the server key goes in unchanged. A null webView throws at post, and that is
            // only logged.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    String data = String.format("'%s', '%s'", server, JsEncoder.encode(JsonUtils.toJson(parameters).replace("'", "\\'")));
                    if (ContextUtils.isDebug(activity)) {
                        LogUtils.logInfo(TAG, "游戏，传输给H5游戏参数：" + data);
                    }
                    String url = "javascript:bmh.dispatchMessageFromNative(" + data + ")";
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            });
        } catch (Exception ex) {
            LogUtils.logWarn("cyvaZaService", ex.getMessage());
        }
    }

    public void onGameStarted(String server) {
        // Records the start time in scoreTimestamp, marking the score as unsubmitted until a
        // normal submit or reload clears it. It then tells the page the round has opened.
        notifyOpenResult(true, "开局成功", server, scoreTimestamp = String.valueOf(System.currentTimeMillis()));
    }

    public static void withGameConfig(Activity activity, @NonNull Consumer<GameConfig> callback) {
        // Runs the callback synchronously on the caller's thread when a config loads. Otherwise it
        // does nothing, because loadGameConfig has already told the user.
        GameConfig gameConfig = loadGameConfig(activity);
        if (gameConfig != null) {
            callback.accept(gameConfig);
        }
    }

    public Window filterWindow(Window window) {
        // Returns null while windowBlocked is set during banner creation, and the given window at
        // all other times.
        return this.windowBlocked ? null : window;
    }
}
