/* Stand-in for Google's UMP consent SDK (not served): ConsentRequestParameters and its builder. */
package j9;

public final class b_2 {
    public b1.f_2 c;

    public b_2() {
    }

    public b_2(b_2 builder) {
        this.c = builder.c;
    }
}
