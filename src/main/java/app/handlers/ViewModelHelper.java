package app.handlers;

/**
 * Hook run on a loader entry before its list is cleared; the entries hold nothing that needs freeing.
 */
public final class ViewModelHelper {

    private ViewModelHelper() {
    }

    public static void release(Object entry) {
    }
}
