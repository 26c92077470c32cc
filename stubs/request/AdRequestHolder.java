/* Stand-in for Google Mobile Ads' response holder (not served). */
package request;

import client.AdResponse;

public final class AdRequestHolder {
    public AdResponse adResponse;

    public void setAdResponse(AdResponse adResponse) {
        this.adResponse = adResponse;
    }
}
