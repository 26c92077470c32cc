/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the JavaScript engine: calls a function with an argument. */
package com.google.android.gms.internal.ads;

import org.json.JSONException;

public interface ek {
    Object d(String function, Object argument) throws JSONException;
}
