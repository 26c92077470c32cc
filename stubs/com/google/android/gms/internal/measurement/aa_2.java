/* Stand-in for a Play-services measurement phenotype flag group (not served). */
package com.google.android.gms.internal.measurement;

public interface aa_2 {
}
