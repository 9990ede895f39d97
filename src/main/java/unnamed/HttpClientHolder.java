/*
 * Lazily builds one shared OkHttpClient with 15-second connect, read and write timeouts and a
 * NetLogInterceptor. Every caller gets the same instance.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttpClient构造器
 */
public final class HttpClientHolder {

    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        // This is double-checked locking. The lock is taken only while the client is still null,
        // and the inner check stops a second build by a thread that waited on the lock.
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.writeTimeout(15000, TimeUnit.MILLISECONDS);
                    builder.readTimeout(15000, TimeUnit.MILLISECONDS);
                    builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
                    builder.addInterceptor(new NetLogInterceptor());
                    client = builder.build();
                }
            }
        }

        return client;
    }
}
