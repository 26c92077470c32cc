/* Stand-in for Google Mobile Ads' internal interstitial implementation (not served). */
package com.google.android.gms.internal.ads;

import client.AdServiceProxy;
import interstitial.InterstitialAdBase;

public final class mk extends InterstitialAdBase {
    public final AdServiceProxy c = new AdServiceProxy();

    public mk(String adUnitId) {
        super(adUnitId);
    }
}
