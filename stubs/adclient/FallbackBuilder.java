/* Stand-in for Google Mobile Ads' AdLoader.Builder (not served): what the built loader reports to. */
package adclient;

import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.ti;

public class FallbackBuilder {
    public ti nativeListener;
    public ListenerWrapper listener;
    public bh nativeOptions;
}
