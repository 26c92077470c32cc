/* Stand-in for Google Mobile Ads' VideoOptions and its Builder (not served); enabled = start muted. */
package video;

public final class VideoConfig {
    public boolean enabled;

    public VideoConfig() {
    }

    public VideoConfig(VideoConfig builder) {
        this.enabled = builder.enabled;
    }
}
