/* Stand-in for Google Mobile Ads' mediation adapter creator (not served). */
package com.google.android.gms.internal.ads;

public final class tl {
}
