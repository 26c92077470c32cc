/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the input serializer of a JS-engine call. */
package com.google.android.gms.internal.ads;

public interface gl {
    Object a(Object input);
}
