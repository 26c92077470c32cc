/* Stand-in for Google Mobile Ads' mediation interstitial listener (not served). */
package mediation;

public interface MediationAdapter {
}
