/* Stand-in for Google Mobile Ads internals (Play services ads, not served): the attribution-reporting flags. */
package com.google.android.gms.internal.ads;

public final class cf {
    public static final ye K8 = new ye("gads:attribution_reporting:source_param", "ars");
    public static final ye J8 = new ye("gads:attribution_reporting:type_param", "arst");
    public static final ye L8 = new ye("gads:attribution_reporting:label_substring", "/pagead/");
    public static final ye M8 = new ye("gads:attribution_reporting:authority", "ad.doubleclick.net");

    private cf() {}
}
