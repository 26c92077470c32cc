/* Stand-in for Google Mobile Ads' mediation AbstractAdViewAdapter (not served). */
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
}
