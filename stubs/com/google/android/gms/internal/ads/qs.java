/* Stand-in for Google Mobile Ads internals (Play services ads, not served): version info (VersionInfoParcel). */
package com.google.android.gms.internal.ads;

public class qs {
    public final int major;
    public final int minor;
    public final boolean client;
    public final boolean dynamite;

    public qs(int major, int minor, boolean client, boolean dynamite) {
        this.major = major;
        this.minor = minor;
        this.client = client;
        this.dynamite = dynamite;
    }
}
