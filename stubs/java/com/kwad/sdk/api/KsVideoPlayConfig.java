// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): how a video ad is played (the placeholder ignores it).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    public static class Builder {

        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
