/*
 * Hosts a pull-to-refresh WebView for SDK pages. It builds request parameters, shows loading and
 * error screens around each load, reports load statistics and bridges the page to native code.
 * After XML inflation, onFinishInflate registers the view, binds its child views, installs the
 * WebView clients, and creates a main-thread handler with a timeout task. Callers then attach a
 * web interface and call loadUrl or loadUrlWithParams, which run loadPage. The chrome client's
 * progress callback at 100 picks between content and error view, cancels the timeout and reports
 * statistics, with shared flags coordinating it, the WebViewClient and the timeout. destroy
 * releases the views, handler and registration.
 */
package com.obraren.business.web.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.view.CommonConfirmDialog;
import com.obraren.sceneadsdk.adcore.ad.view.CommonErrorView;
import com.obraren.sceneadsdk.adcore.ad.view.CommonPageLoading;
import com.obraren.sceneadsdk.adcore.ad.view.CommonPullToRefreshWebView;
import com.obraren.sceneadsdk.adcore.ad.view.ObservableWebView;
import com.obraren.sceneadsdk.adcore.base.views.DayRewardExitTipDialog;
import com.obraren.sceneadsdk.adcore.base.views.DayRewardFloatView;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.adcore.web.FileChooserChromeClient;
import com.obraren.sceneadsdk.adcore.web.ProgressListener;
import com.obraren.sceneadsdk.adcore.web.SceneSdkBaseWebInterface;
import com.obraren.sceneadsdk.adcore.web.WebPageEvents;
import com.obraren.sceneadsdk.adcore.web.WebUtils;
import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;
import com.obraren.sceneadsdk.base.common.CommonRegistry;
import com.obraren.sceneadsdk.base.common.WebHost;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsHelper;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ClickListener;
import unnamed.CodeMessage;
import unnamed.DeviceInfoUtils;
import unnamed.NotifyEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.WebMessageData;
import unnamed.WebMessageEvent;

/**
 * Acts as both the WebHost the JavaScript bridge talks to and the file-chooser listener for its
 * own chrome client, forwarding chooser requests to an outside listener.
 */
public class SceneSdkWebView extends RelativeLayout implements WebHost, WebPageEvents, FileChooserChromeClient.FileChooserListener {

    /**
     * 默认加载超时时间--30s
     */
    protected final long timeoutMillis = 30000;

    protected String url;
    /**
     * Set by the main-frame error callbacks, by offline progress updates and by the timeout; at
     * progress 100 it chooses error view over content, and refreshPage uses it to choose a full
     * reload over a JavaScript refresh.
     */
    protected boolean loadError = false;
    /**
     * Set only by the timeout task so that the next progress-100 report leaves the error screen in
     * place; that report clears it again.
     */
    protected boolean skipNextLoad = false;
    /**
     * Becomes true only when a load reaches progress 100 without an error, and is reset at page
     * start, on URL override and in loadPage.
     */
    protected boolean pageLoaded = false;

    protected ObservableWebView webView;
    /**
     * When true, loadPage adds device info and the SDK request header to both the JSON params and
     * the request headers.
     */
    protected boolean includeCommonParams = true;
    /**
     * True (set by loadUrlWithParams) sends params through WebUtils.loadUrlWithJson; false (set by
     * loadUrl) sends them as HTTP headers instead.
     */
    private boolean postParams = true;

    /**
     * loadPage loads nothing while this is null, so attachWebInterface must run before the first
     * load.
     */
    protected SceneSdkBaseWebInterface webInterface;
    private ProgressListener progressListener;

    /**
     * Bound to the main looper so the timeout task can touch views; null after destroy.
     */
    protected Handler handler;
    protected Runnable timeoutTask;

    private ObservableWebView.ScrollListener scrollListener;
    /**
     * 重新登录后是否需要刷新页面
     */
    protected boolean reloadWhenLogin;

    /**
     * Makes the completion branch of onProgressChanged run once per load, since progress can
     * report 100 more than once.
     */
    private boolean pageCompleted = false;
    /**
     * 是否在onResume/onPause时回调网页
     */
    protected boolean reloadOnResume = true;

    /**
     * Limits the progress-based statistics event to one per load; reset by loadPage and by
     * shouldOverrideUrlLoading.
     */
    private boolean statReported = false;

    /**
     * Gates reportLoadStat for success and failure alike, so only the first of onPageFinished or
     * an error callback is reported per load.
     */
    private boolean errorReported = false;

    /**
     * Uses the runtime class, so subclasses log under their own name.
     */
    protected final String logTag = getClass().getSimpleName();

    protected CommonPageLoading pageLoading;
    protected CommonErrorView errorView;
    protected CommonPullToRefreshWebView refreshWebView;
    protected boolean debug = SceneAdSdk.isDebug();

    private OnCompleteListener refreshListener;

    /**
     * This method and the next three WebHost callbacks are empty, so page requests to show or hide
     * a loading dialog, update tip status or set action buttons have no effect in this view.
     */
    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void updateTipStatus(int status) {

    }

    @Override
    public void setActionButtons(String navigateItem) {

    }

    @Override
    public void showLoadingDialog() {

    }

    /**
     * Hook returning null in this class; subclasses can override it.
     */
    protected JSONObject getExtraParams() {
        return null;
    }

    /**
     * The listener runs from onRefreshComplete, which loadPage and the progress-100 handler both
     * call, so it can fire more than once per load.
     */
    public void setRefreshListener(OnCompleteListener listener) {
        refreshListener = listener;
    }

    @Override
    public void showRewardView(AdModuleExcitationBean rewardBean) {
        // A ViewStub can be inflated only once, so the inflated float view is cached and later
        // calls just rebind the new bean.
        if (dayRewardFloatView == null) {
            ViewStub rewardContainer = findViewById(R.id.day_reward_container);
            dayRewardFloatView = (DayRewardFloatView) rewardContainer.inflate();
        }
        dayRewardFloatView.setShowClose(false);
        dayRewardFloatView.bind(rewardBean);
    }

    /**
     * Start time for the durations in both statistics events; set by loadPage and
     * shouldOverrideUrlLoading.
     */
    private long loadStartTime;
    private DayRewardFloatView dayRewardFloatView;
    private ViewGroup bannerContainer;
    private OnLoadedListener loadedListener;
    private FileChooserChromeClient.FileChooserListener fileChooserListener;
    ViewGroup nativeAdGroup;
    private String extraJson;

    /**
     * Child views, handler and timeout are set up only in onFinishInflate, which Android calls
     * after XML inflation; an instance built with new alone keeps webView null.
     */
    public SceneSdkWebView(Context context) {
        super(context);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates the main-thread handler and the timeout runnable that loadPage schedules.
     */
    private void initState() {
        initHandler();
        initTimeoutTask();
    }

    /**
     * Reports elapsed time, current URL and outcome once per load. For example, a failed image
     * request reported before onPageFinished records the load as failed, and the later success
     * call is ignored.
     */
    private void reportLoadStat(WebView view, boolean success) {
        if (!errorReported) {
            errorReported = true;
            Map<String, Object> map = new HashMap<>();
            map.put(StringHelper.getText(""), (System.currentTimeMillis() - loadStartTime));
            map.put(StringHelper.getText(""), view.getUrl());
            map.put(StringHelper.getText(""), success);
            StatisticsHelper.getInstance(getContext()).onEvent(StringHelper.getText(""), map);
        }
    }

    private void initHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void reload() {
        loadPage();
    }

    @Override
    public boolean onBackPress() {
        // When enabled, hands the back press to the page via JavaScript and returns true so the
        // caller treats it as consumed; otherwise returns false with no JavaScript call.
        if (onBackPressEnabled) {
            WebUtils.callJs(webView, StringHelper.getText(""));
        }
        return onBackPressEnabled;
    }

    private boolean onBackPressEnabled;

    @Override
    public void enableOnBackPressed(boolean enable) {
        onBackPressEnabled = enable;
    }

    @Override
    public void pullToRefresh() {
        if (refreshWebView != null) {
            refreshWebView.autoRefresh();
        }
    }

    @Override
    public Activity getActivity() {
        // Returns null when the view's context is not an Activity, in which case close does
        // nothing.
        Context context = getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }

        return null;
    }

    @Override
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Registration comes first and is undone in destroy; bindViews needs the inflated
        // children, and initState creates what loadPage schedules.
        CommonRegistry.register(this);
        bindViews();
        initState();
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        // Looked up lazily and cached after the first call.
        if (nativeAdGroup == null) {
            nativeAdGroup = findViewById(R.id.native_ad_group);
        }
        return nativeAdGroup;
    }

    protected void bindViews() {
        // The retry button on the error view runs a full loadPage.
        errorView = findViewById(R.id.no_data_view);
        errorView.setOnRetryClickListener(this::onRetryClick);
        pageLoading = findViewById(R.id.page_loading);

        refreshWebView = findViewById(R.id.share_order_webView);

        //设置上拉加载无效
        refreshWebView.setEnableLoadMore(false);
        // Pull-to-refresh starts disabled; the page can turn it on through enablePullToRefresh.
        enablePullToRefresh(false);
        bannerContainer = (ViewGroup) findViewById(R.id.fl_ad_container);

        // Must run last because it takes the WebView out of refreshWebView.
        setupWebView();
    }

    @Override
    public void enablePullToRefresh(boolean enabled) {
        // Null after destroy, hence the check.
        if (refreshWebView != null) {
            refreshWebView.setEnableRefresh(enabled);
        }
    }

    @Override
    public void onRefreshComplete() {
        if (refreshWebView != null) {
            refreshWebView.onRefreshComplete();
        }
        if (refreshListener != null) {
            refreshListener.onComplete();
        }
    }

    protected void setupWebView() {
        // The WebView is the refreshable child of the pull-to-refresh container, not a separate
        // view.
        webView = refreshWebView.getRefreshableView();
        webView.setOverScrollMode(OVER_SCROLL_NEVER);

        WebUtils.initWebView(getContext(), webView, debug);
        webView.setWebChromeClient(new FileChooserChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loaded listener and refresh completion run before the skip check, so they
                // fire even after a timeout. A skipped report returns before marking the page
                // complete, so a later 100 report would run this block again.
                if (!pageCompleted && newProgress >= 100) {
                    if (loadedListener != null) {
                        loadedListener.onLoaded();
                    }

                    onRefreshComplete();
                    if (skipNextLoad) {
                        skipNextLoad = false;
                        return;
                    }
                    pageCompleted = true;

                    // A clean load reveals the content; otherwise the error view is shown and
                    // loadError is cleared after use.
                    if (!loadError) {
                        pageLoaded = true;
                        hideLoadingPage();
                        hideErrorView();
                        showWebView();
                        showRefreshView();
                    } else {
                        showErrorView();
                        hideLoadingPage();
                        hideWebView();
                        hideRefreshView();
                        loadError = false;
                    }

                    // Cancels the pending timeout so it cannot cover a page that has already
                    // finished.
                    if (null != handler && null != timeoutTask) {
                        handler.removeCallbacks(timeoutTask);
                    }

                    if (progressListener != null) {
                        progressListener.onComplete();
                    }

                    // Records elapsed time since loadStartTime and the current URL once per load;
                    // for example, a start at 1000 ms and completion at 3500 ms reports 2500.
                    if (!statReported) {
                        Map<String, Object> map = new HashMap<>();
                        map.put(StringHelper.getText(""), (System.currentTimeMillis() - loadStartTime));
                        map.put(StringHelper.getText(""), view.getUrl());
                        StatisticsHelper.getInstance(getContext()).onEvent(StringHelper.getText(""), map);
                        statReported = true;
                    }
                } else {
                    // Below 100, or after completion, an offline device marks the load as failed.
                    // For example, going offline at 40% makes the later 100 report show the error
                    // view.
                    if (!Machine.isNetworkOK(getContext())) {
                        loadError = true;
                    }
                }

                // Raw progress is forwarded on every update, including repeats after completion.
                if (progressListener != null) {
                    progressListener.onProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (progressListener != null) {
                    progressListener.onReceivedTitle(title);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Counts as success only if no error was reported first for this load.
                super.onPageFinished(view, url);
                reportLoadStat(view, true);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Runs for every page start, including redirects and in-page navigations, so each
                // one starts with clean flags.
                loadError = false;
                pageLoaded = false;
                pageCompleted = false;

                LogUtils.logi(logTag, StringHelper.getText(""));
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Below Android M only this legacy callback exists, so it alone sets loadError
                // there; from M on, the request-based overload below decides.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    SceneSdkWebView.this.loadError = true;

                    LogUtils.logi(SceneSdkWebView.this.logTag, StringHelper.getText(""));
                }

                reportLoadStat(view, false);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that WebUtils intercepts are consumed without loading; others are loaded
                // here with one header whose value is the URL currently shown.
                if (WebUtils.shouldInterceptUrl(getContext(), url)) {
                    return true;
                }
                pageLoaded = false;
                loadError = false;
                Map<String, String> map = new HashMap<>();
                map.put(StringHelper.getText(""), view.getUrl());
                view.loadUrl(url, map);
                SensorsDataAutoTrackHelper.loadUrl2(view, url, map);

                // Resets the per-load bookkeeping as loadPage does, but neither shows the loading
                // page nor schedules the timeout.
                statReported = false;
                errorReported = false;
                pageCompleted = false;
                loadStartTime = System.currentTimeMillis();

                if (progressListener != null) {
                    progressListener.onUrlLoading(url);
                }
                // Returning true tells the WebView that the navigation was handled here, since the
                // URL was already loaded above.
                return true;
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures switch to the error view; sub-resource failures still
                // reach reportLoadStat and can record the load as failed.
                if (request.isForMainFrame()) {
                    SceneSdkWebView.this.loadError = true;

                    LogUtils.logi(SceneSdkWebView.this.logTag, StringHelper.getText(""));
                }

                reportLoadStat(view, false);
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Asks the user to confirm each download, naming the source host and, if one can
                // be found, the file name.
                final CommonConfirmDialog dialog = new CommonConfirmDialog(getActivity());
                // 先从url中解析文件名，取不到再从Content-Disposition中取
                String name = "";
                if (url != null) {
                    // Takes the first non-empty URL segment containing a marker and cuts it just
                    // after the marker's first occurrence; for example, a marker of length 4 found
                    // at index 5 gives substring(0, 9).
                    String[] split = url.split(StringHelper.getText(""));
                    for (String s : split) {
                        if (!TextUtils.isEmpty(s) && s.contains(StringHelper.getText(""))) {
                            name = s.substring(0, s.indexOf(StringHelper.getText("")) + StringHelper.getText("").length());
                            break;
                        }
                    }
                }

                if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(contentDisposition)) {
                    int filenameIndex = contentDisposition.indexOf(StringHelper.getText(""));
                    if (filenameIndex >= 0) {
                        // Starts nine characters past where the token begins; a token at index 10
                        // yields the rest of the header from index 19.
                        filenameIndex += 9;
                        name = contentDisposition.substring(filenameIndex);
                    }
                }

                // A one-element array lets the anonymous confirm listener read the decoded name,
                // because captured locals must be effectively final.
                String[] finalName = new String[1];
                finalName[0] = name;
                try {
                    // On a decoding failure the undecoded name is kept.
                    finalName[0] = URLDecoder.decode(finalName[0], StringHelper.getText(""));
                } catch (Exception ignored) {
                }

                String from = "";
                if (url != null) {
                    // Uri.getHost returns null for a URL without a host, so from can be null as
                    // well as empty.
                    from = Uri.parse(url).getHost();
                }

                dialog.setTitle(StringHelper.getText(""));
                // When no name was found, the second format argument is empty, so the message
                // names only the host.
                dialog.setMessage(String.format(StringHelper.getText(""), from, !TextUtils.isEmpty(finalName[0]) ? (StringHelper.getText("") + finalName[0] + StringHelper.getText("")) : ""));
                dialog.setPositiveText(StringHelper.getText(""));
                dialog.setNegativeText(StringHelper.getText(""));
                dialog.setListener(new CommonConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            // Any failure, including a webInterface that was never attached, is
                            // ignored, and the dialog still closes.
                            webInterface.downloadFile(finalName[0], url);
                        } catch (Exception ignored) {
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Applies any listener set before inflation; setScrollListener reapplies later ones.
        webView.setOnScrollListener(scrollListener);
        refreshWebView.setOnRefreshListener(new ClickListener() {
            @Override
            public void onClick(@NonNull RefreshLayout refreshLayout) {
                // Checked because destroy nulls webView while the refresh layout may still call
                // back.
                if (webView != null) {
                    refreshPage();
                }
            }
        });
    }

    /**
     * Uses this view itself as the host the JavaScript interface reports to.
     */
    public void attachDefaultWebInterface() {
        attachWebInterface(null);
    }

    /**
     * 为当前Webview挂载WebInterface
     *
     * @param webAgentHost WebAgent宿主
     */
    public void attachWebInterface(WebHost webAgentHost) {
        // Before inflation webView is null and this returns without attaching, so it must be
        // called after onFinishInflate.
        if (null == webView) {
            return;
        }

        if (null == webAgentHost) {
            webInterface = new SceneSdkBaseWebInterface(getContext(), webView, SceneSdkWebView.this);
        } else {
            webInterface = new SceneSdkBaseWebInterface(getContext(), webView, webAgentHost);
        }
        webView.setJavascriptInterface(webInterface);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    @Override
    public void hideLoadingPage() {
        ViewUtils.hide(pageLoading);
    }

    @Override
    public void showLoadingPage() {
        ViewUtils.show(pageLoading);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // Retry is a full loadPage with fresh params, not a WebView reload.
        loadPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    protected void hideWebView() {
        ViewUtils.hide(webView);
    }

    protected void showWebView() {
        ViewUtils.show(webView);
    }

    protected void hideErrorView() {
        ViewUtils.hide(errorView);
    }

    protected void showErrorView() {
        ViewUtils.show(errorView);
    }

    protected void showRefreshView() {
        ViewUtils.show(refreshWebView);
    }

    protected void hideRefreshView() {
        ViewUtils.hide(refreshWebView);
    }

    /**
     * extraJson stays set after this call, so later loadPage runs from reload, retry or login also
     * merge it.
     */
    public void loadUrlWithParams(String url, String json, boolean includeParams) {
        this.url = url;
        this.postParams = true;
        this.includeCommonParams = includeParams;
        this.extraJson = json;
        loadPage();
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void reloadWebView() {
        if (webView != null) {
            webView.reload();
        }
    }

    public void destroy() {
        // Every field released here is nulled, so the null-checked public methods do nothing
        // afterwards.
        if (refreshWebView != null) {
            refreshWebView.onRefreshComplete();
            refreshWebView.clearAnimation();
            refreshWebView = null;
        }

        if (webView != null) {
            WebUtils.releaseWebView(webView);
            webView = null;
        }

        if (webInterface != null) {
            webInterface.destroy();
            webInterface = null;
        }

        if (pageLoading != null) {
            pageLoading.clearAnimation();
            pageLoading = null;
        }

        if (errorView != null) {
            errorView.setOnRetryClickListener(null);
            errorView = null;
        }

        if (progressListener != null) {
            progressListener = null;
        }

        setLoadedListener(null);
        setFileChooserListener(null);


        if (handler != null) {
            // Passing null removes every pending callback, including a scheduled timeout.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        timeoutTask = null;
        CommonRegistry.unregister(this);
    }

    /**
     * When the timeout fires, it ends any refresh, hides the WebView and loading page and shows
     * the error view; skipNextLoad keeps a late progress-100 report from replacing that screen.
     */
    protected void initTimeoutTask() {
        // 加载超时后显示错误页
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                skipNextLoad = true;
                loadError = true;
                if (refreshWebView != null) {
                    refreshWebView.onRefreshComplete();
                }
                hideWebView();
                hideLoadingPage();
                showErrorView();
            }
        };
    }

    private SceneAdPath adPath = null;

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * After an error the whole page is reloaded; otherwise a JavaScript call asks the page to
     * refresh its own content.
     */
    public void refreshPage() {
        if (webView != null) {
            if (loadError) {
                loadPage();
            } else {
                WebUtils.callJs(webView, StringHelper.getText(""));
            }
        }
    }

    /**
     * Clearing postParams makes loadPage send params as headers instead of posting them.
     */
    public void loadUrl(String url, boolean includeParams) {
        this.postParams = false;
        this.url = url;
        this.includeCommonParams = includeParams;
        loadPage();
    }

    public void setScrollListener(ObservableWebView.ScrollListener listener) {
        scrollListener = listener;

        // Also applied to the existing WebView; setupWebView applies it if the WebView does not
        // exist yet.
        if (webView != null) {
            webView.setOnScrollListener(scrollListener);
        }
    }

    public void addJsInterface(Object jsBridge) {
        webView.addJavascriptInterface(jsBridge);
    }

    public String getUrl() {
        return url;
    }

    /**
     * Changed by onWebNotifyEvent; while false, onWebMessageEvent drops messages instead of
     * passing them to the page.
     */
    private boolean messageEnabled = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent event) {
        // Only events with what equal to 0 are handled; flag and message are passed as arguments
        // to a page function built by WebUtils.buildJsCall.
        if (messageEnabled && event != null && webView != null && event.getWhat() == 0) {
            WebMessageData data = event.getData();

            LogUtils.logi(logTag, StringHelper.getText("") + data.getMessage());

            WebUtils.callJs(webView, WebUtils.buildJsCall(StringHelper.getText(""), data.getFlag(), data.getMessage()));
        }
    }

    /**
     * 接收到通知，告知消息的接收者
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(NotifyEvent event) {
        if (event != null && webView != null && event.getWhat() == 0) {
            String flag;

            if (webInterface != null && event.getData() != null) {
                flag = webInterface.getUniqueFlag();
                // Enables messages only in the view whose interface flag equals the event data.
                // For example, with views holding flags A and B, an event carrying A enables A and
                // mutes B until an event with null data or B.
                messageEnabled = flag.equals(event.getData());
            } else {
                messageEnabled = true;
                flag = "";
            }
            LogUtils.logi(logTag, StringHelper.getText("") + flag + StringHelper.getText("") + messageEnabled);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean reloadWhenLogin) {
        this.reloadWhenLogin = reloadWhenLogin;
    }

    @Override
    public void enableOnResumeOnPause(boolean reloadOnResume) {
        this.reloadOnResume = reloadOnResume;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(CodeMessage event) {
        // On a user change (what equal to 1), a view opted in through enableReloadWhenLogin
        // reloads with freshly built params.
        if (event != null && webView != null && event.getWhat() == 1 && reloadWhenLogin) {
            loadPage();
        }
    }

    @Override
    public void onPause() {
        if (reloadOnResume) {
            WebUtils.callJs(webView, StringHelper.getText(""));
        }
    }

    @Override
    public void onResume() {
        if (webInterface != null) {
            // Records this interface's unique flag in WebUtils slot 0 before notifying the page.
            WebUtils.setUniqueFlag(0, webInterface.getUniqueFlag());
        }

        if (reloadOnResume) {
            WebUtils.callJs(webView, StringHelper.getText(""));
        }
    }

    protected void loadPage() {
        // These resets run even when no load follows, because the webView and interface check
        // comes after them.
        statReported = false;
        errorReported = false;
        pageCompleted = false;
        loadStartTime = System.currentTimeMillis();

        if (webView != null && webInterface != null) {
            pageLoaded = false;
            loadError = false;
            showLoadingPage();
            onRefreshComplete();
            hideErrorView();
            hideWebView();

            // Removing before posting keeps at most one timeout pending, even when loads restart
            // quickly.
            if (handler != null && timeoutTask != null) {
                handler.removeCallbacks(timeoutTask);
                handler.postDelayed(timeoutTask, timeoutMillis);
            }

            try {
                JSONObject params = new JSONObject();
                Map<String, String> headers = new HashMap<>();
                //添加广告位信息
                if (adPath != null) {
                    JSONObject adPathJo = new JSONObject();
                    adPathJo.put(StringHelper.getText(""), adPath.getPath());
                    adPathJo.put(StringHelper.getText(""), adPath.getId());
                    params.put(StringHelper.getText(""), adPathJo);
                    // The ad path JSON, holding path and id, goes into both the params and a
                    // header, so it reaches the page in either load mode.
                    headers.put(StringHelper.getText(""), adPathJo.toString());
                }

                if (includeCommonParams) {
                    JSONObject obj = DeviceInfoUtils.buildDeviceInfo(getContext());
                    params.put(StringHelper.getText(""), obj);
                    headers.put(StringHelper.getText(""), obj.toString());


                    params.put(StringHelper.getText(""), SceneAdSdk.getRequestHeader());
                    headers.put(StringHelper.getText(""), SceneAdSdk.getRequestHeader().toString());
                }

                // Extra keys are merged into params last, overwriting same-named keys; they never
                // go into headers.
                if (extraJson != null && !TextUtils.isEmpty(extraJson)) {
                    JSONObject extraParams = new JSONObject(extraJson);
                    Iterator<String> keys = extraParams.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        params.put(key, extraParams.get(key));
                    }
                }

                if (postParams) {
                    WebUtils.loadUrlWithJson(webView, url, params);
                } else {
                    String jsonParams = params.toString();
                    // When params serialize to the same string as a StringHelper constant, the URL
                    // loads without headers; otherwise the parallel headers map is sent.
                    if (TextUtils.isEmpty(jsonParams) || jsonParams.equals(StringHelper.getText(""))) {
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    } else {
                        webView.loadUrl(url, headers);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers);
                    }
                }

            } catch (Exception e) {
            }
        }

        // The open event is recorded whenever url is set, even if nothing was loaded above.
        if (url != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringHelper.getText(""), url);
            StatisticsHelper.getInstance(getContext()).onEvent(StringHelper.getText(""), map);
        }
    }

    /**
     * 设置WebView加载监听器
     */
    public void setLoadedListener(OnLoadedListener listener) {
        // Called once per completed load at progress 100, and also after a timeout, because it
        // runs before the skip check.
        loadedListener = listener;
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType) {
        // Chooser requests are dropped while no listener is set.
        if (fileChooserListener != null) {
            fileChooserListener.openFileChooserCallBack(uploadFile, acceptType);
        }
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> uploadFile) {
        if (fileChooserListener != null) {
            fileChooserListener.showFileChooserCallBack(uploadFile);
        }
    }

    /**
     * 设置文件选择器监听，如不需要调用此接口来监听文件来选择事件，请设置为null
     *
     * @param listener 文件选择器监听器
     */
    public void setFileChooserListener(FileChooserChromeClient.FileChooserListener listener) {
        this.fileChooserListener = listener;
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean rewardBean) {
        // A null bean shows no dialog.
        if (rewardBean != null) {
            DayRewardExitTipDialog tipDialog = new DayRewardExitTipDialog(getActivity());
            tipDialog.show(rewardBean);
        }
    }

    /**
     * 接口回调
     */
    public interface OnLoadedListener {
        /**
         * 当资源加载结束
         */
        void onLoaded();
    }

    public interface OnCompleteListener {
        /**
         * 当刷新结束
         */
        void onComplete();
    }


}
