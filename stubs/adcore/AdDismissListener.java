/* Stand-in for the ads library's banner dismiss callback (not served). */
package adcore;

public interface AdDismissListener {
    void onDismiss();
}
