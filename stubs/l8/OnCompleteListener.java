/* Stand-in for the completion listener of Remote Config's task (Firebase is not served). */
package l8;

public interface OnCompleteListener {
    void onComplete(ResultTask task);
}
