/* Stand-in for Play-services Tasks' OnCompleteListener (not served). */
package l8;

public interface OnCompleteListener {
    void onComplete(ResultTask task);
}
