/* Stand-in for Google Mobile Ads' AdSize (not served); d = anchored adaptive. */
package t6;

public final class f_2 {
    public static final f_2 k = new f_2(320, 50);
    public final int width;
    public final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
