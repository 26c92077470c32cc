/* Stand-in for the measurement client's log-event task (not served). */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class r1_2 implements Runnable {
    public final f1_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;

    public r1_2(f1_2 client, String origin, String name, Bundle params, boolean fromConnector) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        // Only queued in events here; the real task logs the event to the measurement service.
        client.events.add(this);
    }
}
