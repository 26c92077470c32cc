/* Stand-in for a Play-services measurement phenotype flag group (not served): a is its boolean flag (on). */
package com.google.android.gms.internal.measurement;

public final class z9_2 implements aa_2 {
    public static final h8.b2_2 a = () -> Boolean.TRUE;
}
