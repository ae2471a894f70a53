package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the mediated ad SDK (an ad service, not the real one): the start settings.
 */
public class TTAdConfig {

    private String appId;
    private boolean useMediation;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            config.useMediation = useMediation;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }

}
