/* Stand-in for the Play-services measurement client (not served): runs each task at once and keeps
   the events and user properties given to it. */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class f1_2 {
    public final List<r1_2> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new LinkedHashMap<>();

    public final void f(Runnable task) {
        task.run();
    }
}
