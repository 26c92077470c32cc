/* Stand-in for the ads SDK's client singleton (Play services ads, not served): c reads flags. */
package a7;

import com.google.android.gms.internal.ads.bf;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final bf c = new bf();
}
