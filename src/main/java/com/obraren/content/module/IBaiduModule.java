package com.obraren.content.module;

import android.content.Context;

/**
 * 百度内容模块向内容 SDK 提供的能力
 */
public interface IBaiduModule {

    Context getApplicationContent();
}
