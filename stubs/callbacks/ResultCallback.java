/* Stand-in for a library's (result, error) callback (unknown library, not served). */
package callbacks;

public interface ResultCallback {
    void onResult(Object result, Throwable error);
}
