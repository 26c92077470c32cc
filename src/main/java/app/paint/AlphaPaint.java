/*
 * A Paint whose constructors can set a Porter-Duff transfer mode, and whose setAlpha clamps its
 * input to 0..255.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class AlphaPaint extends Paint {

    public AlphaPaint() {
        super();
    }

    public AlphaPaint(int flags) {
        super(flags);
    }

    public AlphaPaint(final PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(final PorterDuff.Mode mode, final int flags) {
        // Always created with flag 1 (anti-alias); the flags argument is not used.
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int a) {
        if (Build.VERSION.SDK_INT < 30) {
            int c = getColor();
            // The shifts keep the low 24 RGB bits and put the clamped alpha in the top byte:
            // colour 0xFF112233 with alpha 128 becomes 0x80112233, and alpha 300 is clamped to
            // 255.
            setColor((c << 8) >>> 8 | Math.max(0, Math.min(255, a)) << 24);
        }
        else {
            super.setAlpha(Math.max(0, Math.min(255, a)));
        }
    }

    /**
     * Locale changes are ignored, so text drawn with this paint keeps its current locales.
     */
    @Override
    public void setTextLocales(LocaleList localeList) {
        //empty
    }
}
