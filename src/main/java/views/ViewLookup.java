package views;

import android.os.SystemClock;
import android.view.View;

/**
 * The one view lookup and single-click helper that the bindings and screens use.
 */
public final class ViewLookup {

    /** Clicks closer together than this count as one. */
    public static final long CLICK_INTERVAL_MS = 500L;

    private ViewLookup() {
    }

    /** Finds a view below {@code root} by id; null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        return root == null ? null : (T) root.findViewById(id);
    }

    /** Sets a click listener that ignores a second click within {@link #CLICK_INTERVAL_MS}. */
    public static void setOnSingleClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = Long.MIN_VALUE;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (lastClick != Long.MIN_VALUE && now - lastClick < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClick = now;
                listener.onClick(v);
            }
        });
    }
}
