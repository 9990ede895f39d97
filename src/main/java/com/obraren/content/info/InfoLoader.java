package com.obraren.content.info;

import androidx.fragment.app.Fragment;

import com.obraren.content.ContentType;

/**
 * 一个来源的信息流：按频道加载数据或给出信息流页面
 */
public interface InfoLoader {

    ContentType getType();

    void loadData(String channel, InfoNativeListener listener);

    Fragment loadFragment(String channel);

    void onDestroy();
}
