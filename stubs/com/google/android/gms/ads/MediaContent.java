/* Stand-in for Google Mobile Ads' MediaContent (not served). */
package com.google.android.gms.ads;

public final class MediaContent {
    public final boolean hasVideoContent;

    public MediaContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }
}
