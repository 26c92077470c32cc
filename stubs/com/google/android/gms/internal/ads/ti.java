/* Stand-in for Google Mobile Ads' native-ad-loaded listener binder (not served). */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ti {
    public final int kind;
    public final Function1<NativeAd, Unit> onLoaded;

    public ti(int kind, Function1<NativeAd, Unit> onLoaded) {
        this.kind = kind;
        this.onLoaded = onLoaded;
    }
}
