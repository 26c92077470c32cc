/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the output parser of a JS-engine call. */
package com.google.android.gms.internal.ads;

public interface fl {
    Object b(Object output);
}
