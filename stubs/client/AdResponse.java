/* Stand-in for Google Mobile Ads' ResponseInfo (not served). */
package client;

public final class AdResponse {
    public final String adapterClassName;

    public AdResponse(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }
}
