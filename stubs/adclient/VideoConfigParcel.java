/* Stand-in for Google Mobile Ads' VideoOptionsParcel (not served). */
package adclient;

import video.VideoConfig;

public final class VideoConfigParcel {
    public final boolean startMuted;

    public VideoConfigParcel(VideoConfig config) {
        this.startMuted = config.enabled;
    }
}
