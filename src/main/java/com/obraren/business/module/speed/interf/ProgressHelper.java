package com.obraren.business.module.speed.interf;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class ProgressHelper {

    /**
     * 返回一个新的client，其响应体的读取进度回调给listener
     */
    public static OkHttpClient withProgressListener(OkHttpClient client, final ProgressCallback listener) {
        return client.newBuilder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), listener))
                            .build();
                })
                .build();
    }
}
