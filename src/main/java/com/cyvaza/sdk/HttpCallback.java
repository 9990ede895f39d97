package com.cyvaza.sdk;

import androidx.annotation.NonNull;

/**
 * http 响应回调
 *
 * @param <R> 响应文本解析成的类型（由实现类的泛型参数给出），解析失败时为 null
 * @param <T> 响应中数据的类型
 */
public interface HttpCallback<R, T> {

    R onResponse(@NonNull HttpResponse httpResponse, R result);
}
