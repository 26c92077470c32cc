package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Relative padding as the button helper calls it; each hands on to {@link ViewCompat}.
 */
public final class ViewPadding {

    private ViewPadding() {
    }

    public static int getPaddingStart(View view) {
        return ViewCompat.getPaddingStart(view);
    }

    public static int getPaddingEnd(View view) {
        return ViewCompat.getPaddingEnd(view);
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        ViewCompat.setPaddingRelative(view, start, top, end, bottom);
    }
}
