package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' VideoOptions (the ad SDK is not served here): options for video
 * in native ads, which the stand-in never serves.
 */
public final class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
