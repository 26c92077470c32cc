/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the custom-tab ad loader. */
package com.google.android.gms.internal.ads;

public interface dx {
    cx a(fw request, e70 listener);
}
