/* Stand-in for Google Mobile Ads' AdRequest.Builder (not served); also t6/x3 names in Kotlin. */
package builders;

public final class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
