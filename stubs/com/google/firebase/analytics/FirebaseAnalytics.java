/* Stand-in for Firebase Analytics (not served): events go to the local measurement client `a`, which
   keeps them in order in `events` for tests to read; nothing is sent. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.r1_2;

import java.util.List;

public final class FirebaseAnalytics {
    public final f1_2 a = new f1_2();
    /** Every event logged, oldest first (the same list as a.events). */
    public final List<r1_2> events = a.events;

    public FirebaseAnalytics(Context context) {
    }

    /** logEvent(name, params). */
    public final void a(Bundle params, String name) {
        a.f(new r1_2(a, null, name, params, false));
    }
}
