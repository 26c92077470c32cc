/* Stand-in for Google's UMP consent SDK (not served): FormError (b = code: 1 internal, 2 internet, 3 invalid operation, 4 timeout). */
package t4;

public final class e_2 {
    public final int b;
    public final String a;

    public e_2(int code, String message) {
        this.b = code;
        this.a = message;
    }

    @Override
    public String toString() {
        return "FormError(" + b + ", " + a + ")";
    }
}
