package com.google.android.material.button;

import android.graphics.drawable.Drawable;

/**
 * Installs a background built outside Material's package through the button's package-private setter, which
 * leaves the button's own background tint untouched.
 */
public final class MaterialButtonBackground {

    private MaterialButtonBackground() {
    }

    public static void set(MaterialButton button, Drawable background) {
        button.setInternalBackground(background);
    }
}
