/* Stand-in for the measurement client's set-user-property task (not served). */
package com.google.android.gms.internal.measurement;

public final class n1_2 implements Runnable {
    private final f1_2 client;
    private final String name;
    private final Object value;

    public n1_2(f1_2 client, String origin, String name, Object value, boolean fromConnector) {
        this.client = client;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        // Only stored in the local map here, with origin and fromConnector dropped; the real task
        // sends them to the measurement service.
        client.userProperties.put(name, value);
    }
}
