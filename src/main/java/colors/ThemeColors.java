package colors;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * A theme colour of a view, read through {@link MaterialColors}.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    public static int getColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }
}
