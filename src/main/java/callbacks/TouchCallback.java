package callbacks;

/**
 * What ProgressTouchView reports its touches to (home.ActivityRef).
 */
public interface TouchCallback {
}
