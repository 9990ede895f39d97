/*
 * A tab fragment that hosts a SceneSdkWebView. lazyInit attaches the JS interfaces and loads the
 * routed htmlUrl. JsCallback calls addressed to this fragment's tab are evaluated at once (onCall)
 * or queued until the next onResume (onResumeCall). Tab-intercept events from LiveDataBus are
 * forwarded to the page as a JS call. The web view is paused and resumed to follow both the
 * lifecycle and the visibility hint.
 */
package com.obraren.business.web.component;

import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.tools.base.fragment.BaseFragment;
import com.obraren.app.StringHelper;
import com.obraren.business.R;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.web.IWebService;
import com.obraren.business.web.BaseWebInterface;
import com.obraren.business.web.inter.JsCallback;
import com.obraren.sceneadsdk.adcore.web.WebUtils;
import com.obraren.tool.core.bus.LiveDataBus;
import com.obraren.toolutil.WebViewUtils;
import com.obraren.toolutil.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.StatusBarUtils;
import unnamed.TabInterceptEvent;

/**
 * 可以和js交互的通用webview
 */
@Route(path = "/web/CommonWebViewFragment")
public class ClientCommonWebFragment extends BaseFragment implements JsCallback {

    private BaseWebInterface mBaseWebInterface;
    @Autowired(name = "htmlUrl")
    protected String mDirectUrl;
    private SceneSdkWebView mSceneSdkWebView;

    /**
     * Holds JS call strings built by onResumeCall. onResume evaluates them in arrival order and
     * then empties the list, so each runs once.
     */
    private final List<String> mCacheResumeCall = new ArrayList<>();

    @Override
    protected void initData() {
        IWebService webService = AppModuleService.getService(IWebService.class);
        if (webService != null){
            // Runs the runnable the web service builds for this fragment, passing the fragment
            // both as lifecycle owner and as JsCallback. Nothing is registered when no service is
            // found.
            webService.getWebObserveRunnable(this, this).run();
        }
    }

    @Override
    protected void initListener() {
        observeTabIntercept();
    }

    @Override
    protected void initView() {
        mSceneSdkWebView = findViewById(R.id.sign_fuli_webview);

        View topSpace = findViewById(R.id.top_space);
        int flag = ActivityUtils.getTopActivity().getWindow().getAttributes().flags;
        // The result is true only when the FLAG_FULLSCREEN bit (0x400) is clear. With flags 0x400,
        // masking gives 0, which differs from 0x400, so the window counts as fullscreen.
        boolean notFullScreen = (flag & ~WindowManager.LayoutParams.FLAG_FULLSCREEN) == flag;
        // mDirectUrl must be set by the htmlUrl route parameter before this runs, since contains
        // is called on it directly.
        if (notFullScreen && mDirectUrl.contains(StringHelper.decode(""))){
            //当前页面非全屏且链接匹配时，留出状态栏的高度
            topSpace.setVisibility(View.VISIBLE);
            //获取到状态栏高度
            topSpace.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getContext());
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.override_sceneadsdk_sign_fuli_fragment;
    }

    /**
     * 监听tab拦截
     */
    private void observeTabIntercept(){
        LiveDataBus.observe(StringHelper.decode(""),
                this,
                TabInterceptEvent.class,
                this::handleTabIntercept);
    }


    private void handleTabIntercept(TabInterceptEvent event){
        // Events that arrive before initView or after onDestroy are dropped.
        if (mSceneSdkWebView == null){
            return;
        }
        String goto_tab = event.getTab();
        LogUtil.log(this, StringHelper.decode(""));
        // The event's tab name becomes the single argument of the JS call.
        String call = WebUtils.buildJsCall(StringHelper.decode(""), goto_tab);
        WebViewUtils.evaluateJs(mSceneSdkWebView.getWebView(), call);
    }

    @Override
    public void lazyInit() {
        if (mSceneSdkWebView != null) {
            // The default interface is attached and BaseWebInterface is added before loadUrl, so
            // both exist when the page starts running.
            mSceneSdkWebView.attachDefaultWebInterface();

            mBaseWebInterface = new BaseWebInterface(mSceneSdkWebView.getWebView()) ;
            mSceneSdkWebView.addJsInterface(mBaseWebInterface);
            mSceneSdkWebView.loadUrl(mDirectUrl, true);
        }
    }


    @Override
    public boolean onBackPressed() {
        if (mSceneSdkWebView != null) {
            // The web view decides whether it consumed the back press. The base fragment's
            // handling is used only when there is no web view.
            return mSceneSdkWebView.onBackPress();
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onCall(String tabName, String methodName, Object... args) {
        // mTabName comes from BaseFragment. Calls meant for other tabs are ignored.
        if (mTabName.equals(tabName)){
            LogUtil.log(this, StringHelper.decode("") + methodName
                    + StringHelper.decode("") + Arrays.toString(args));
            String call = WebUtils.buildJsCall(methodName, args);
            WebViewUtils.evaluateJs(mSceneSdkWebView.getWebView(), call);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null so handleTabIntercept, onPause and setUserVisibleHint skip the web view
        // afterwards.
        if (mSceneSdkWebView != null) {
            mSceneSdkWebView.destroy();
            mSceneSdkWebView = null;
        }

        if (mBaseWebInterface != null){
            mBaseWebInterface.destroy();
            mBaseWebInterface = null;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mSceneSdkWebView != null) {
            mSceneSdkWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view resumes only while this tab is visible. Queued calls below are still
        // evaluated whether or not it is visible.
        if (getUserVisibleHint() && mSceneSdkWebView != null) {
            mSceneSdkWebView.onResume();
        }
        if (mCacheResumeCall.size() > 0){
            for (String js : mCacheResumeCall) {
                LogUtil.log(this, StringHelper.decode("") + js);
                WebViewUtils.evaluateJs(mSceneSdkWebView.getWebView(), js);
            }
            mCacheResumeCall.clear();
        }
    }

    @Override
    public void onResumeCall(String tabName, String methodName, Object... args) {
        if (mTabName.equals(tabName)){
            LogUtil.log(this, StringHelper.decode("") + methodName
                    + StringHelper.decode("") + Arrays.toString(args));
            String call = WebUtils.buildJsCall(methodName, args);
            // Built now but evaluated at the next onResume, not immediately.
            mCacheResumeCall.add(call);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isLoaded comes from BaseFragment. Until it is true, visibility changes do not pause or
        // resume the web view.
        if (isLoaded && mSceneSdkWebView != null){
            if (isVisibleToUser){
                mSceneSdkWebView.onResume();
            } else {
                mSceneSdkWebView.onPause();
            }
        }
    }
}
