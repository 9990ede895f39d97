package com.tools.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 布局由 layoutResID 给出的 Fragment 基类：注入路由参数，视图创建后调用 initView、initListener、initData，
 * 第一次可见时调用 lazyInit
 */
public abstract class BaseFragment extends Fragment {

    /** 所在 tab 的名字，由参数 {@link #KEY_TAB_NAME} 传入 */
    public static final String KEY_TAB_NAME = "tabName";

    protected String mTabName;
    protected boolean isLoaded;
    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        Bundle arguments = getArguments();
        mTabName = arguments != null ? arguments.getString(KEY_TAB_NAME, "") : "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutResID(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyInit();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    protected abstract int layoutResID();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    public abstract void lazyInit();

    /**
     * @return true 表示已处理返回键
     */
    public boolean onBackPressed() {
        return false;
    }
}
