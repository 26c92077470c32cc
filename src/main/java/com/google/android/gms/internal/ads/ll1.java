/*
 * Checked exception whose message is built from an AudioTrack write error code; it also stores
 * that code, a w5 and a boolean flag.
 */
package com.google.android.gms.internal.ads;

public final class ll1 extends Exception {
    public final boolean R;
    public final int Q;
    public final w5 S;

    public ll1(int errorCode, w5 audioTrack, boolean retryable) {
        super(com.google.android.gms.internal.measurement.l2_2.f("AudioTrack write failed: ", errorCode));
        this.R = retryable;
        this.Q = errorCode;
        this.S = audioTrack;
    }
}
