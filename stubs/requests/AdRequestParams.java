/* Stand-in for Google Mobile Ads' AdRequest (not served). */
package requests;

import builders.RequestBuilder;

public final class AdRequestParams {
    public final RequestBuilder builder;

    public AdRequestParams(RequestBuilder builder) {
        this.builder = builder;
    }
}
