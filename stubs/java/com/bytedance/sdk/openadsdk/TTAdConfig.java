// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk: SDK configuration.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private String appId;

    private TTAdConfig() {
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {

        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
