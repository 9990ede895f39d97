package com.obraren.tool.base.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * 页面 Fragment 基类
 */
public abstract class AbstractFragment<T extends ViewBinding> extends Fragment {
}
