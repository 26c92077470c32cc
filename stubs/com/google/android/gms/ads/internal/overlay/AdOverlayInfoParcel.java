/* Stand-in for Google Mobile Ads' AdOverlayInfoParcel (not served): what an ad overlay shows. */
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.v30;

public final class AdOverlayInfoParcel {
    public final b7.c_2 launcherInfo;
    public final v30 webView;
    public final qs versionInfo;

    public AdOverlayInfoParcel(b7.c_2 launcherInfo, Object clickListener, v30 webView, Object overlayListener,
            qs versionInfo, Object adConfig, Object requestId) {
        this.launcherInfo = launcherInfo;
        this.webView = webView;
        this.versionInfo = versionInfo;
    }
}
