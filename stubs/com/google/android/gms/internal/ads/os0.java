/* Stand-in for Google Mobile Ads internals (Play services ads, not served): an ads trace: info added, started, finished. */
package com.google.android.gms.internal.ads;

public class os0 {
    public final int type;
    public String info;
    public boolean started;
    public Boolean succeeded;

    public os0(int type) {
        this.type = type;
    }

    public void N(String info) {
        this.info = info;
    }

    public void g() {
        started = true;
    }
}
