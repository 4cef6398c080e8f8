// Stand-in for the ad SDK's configuration: app id and personalisation switch.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;
    private final boolean personalized;

    private TTAdConfig(String appId, boolean personalized) {
        this.appId = appId;
        this.personalized = personalized;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isPersonalized() {
        return personalized;
    }

    public static class Builder {
        private String appId;
        private boolean personalized = true;

        public Builder appId(String id) {
            appId = id;
            return this;
        }

        public Builder personalized(boolean value) {
            personalized = value;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId, personalized);
        }
    }
}
