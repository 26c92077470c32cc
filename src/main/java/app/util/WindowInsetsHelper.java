/*
 * Sets the system-bar appearance bits selected by mask 8 to zero, leaving every other appearance
 * bit unchanged.
 */
package app.util;

import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {
    public static void clearLightSystemBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }
}
