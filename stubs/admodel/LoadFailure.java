/* Stand-in for Google Mobile Ads' LoadAdError (not served). */
package admodel;

import errors.AdError;

public class LoadFailure extends AdError {
    public LoadFailure(int code, String message, String domain) {
        super(code, message, domain);
    }
}
