/*
 * Single-method contract: f maps an input object to an m9.a_2 and may throw any of the listed
 * checked exceptions.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.io.IOException;

import org.json.JSONException;

public interface l11 {
    m9.a_2 f(Object input) throws RemoteException, kv, md0, pq0, IOException, JSONException;
}
