/* Stand-in for the esafirm image picker's single-use Event (not served): a() hands the content out
   once, then null. */
package g;

public final class r0_2 {
    private Object content;

    public r0_2(Object content) {
        this.content = content;
    }

    public synchronized Object a() {
        Object value = content;
        content = null;
        return value;
    }
}
