package com.qq.e.ads.cfg;

/**
 * Stand-in for the mediated ad SDK (an ad service, not the real one): video play options.
 */
public class VideoOption {

    private boolean autoPlayMuted;
    private int autoPlayPolicy;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            option.autoPlayMuted = autoPlayMuted;
            return this;
        }

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            option.autoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }

}
