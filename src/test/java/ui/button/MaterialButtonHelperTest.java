/*
 * Checks MaterialButtonHelper on a button with a Material Components theme. buildBackground gives
 * the button a ripple background. The non-true shape drawable takes its stroke width from
 * cornerRadius and its stroke colour from fillColor, while the other one's stroke is transparent.
 * updateColors and updateShape push later settings into the built drawables, and updatePadding
 * moves the top padding by the change in inset.
 */
package ui.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shape.ShapeModel;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {

    @Test
    public void backgroundIsBuiltFromTheSettingsAndFollowsTheirUpdates() {
        // MaterialButton needs a Material Components theme to resolve its attributes, so the
        // application context is wrapped in one.
        MaterialButton button = new MaterialButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeModel(ShapeAppearanceModel.builder().build()));
        ColorStateList red = ColorStateList.valueOf(Color.RED);
        helper.cornerRadius = 4;
        helper.fillColor = red;
        helper.insetTop = 2;
        helper.buildBackground();
        assertTrue(button.getBackground() instanceof RippleDrawable);
        assertEquals(4f, helper.getShapeDrawable(false).getStrokeWidth(), 0f);
        assertSame(red, helper.getShapeDrawable(false).getStrokeColor());
        assertEquals(Color.TRANSPARENT, helper.getShapeDrawable(true).getStrokeColor().getDefaultColor());

        // Only cornerRadius changes here, and updateColors carries it into both drawables' stroke
        // width without a rebuild.
        helper.cornerRadius = 6;
        helper.updateColors();
        assertEquals(6f, helper.getShapeDrawable(false).getStrokeWidth(), 0f);
        assertEquals(6f, helper.getShapeDrawable(true).getStrokeWidth(), 0f);

        ShapeAppearanceModel rounded = ShapeAppearanceModel.builder().setAllCornerSizes(8f).build();
        helper.updateShape(new ShapeModel(rounded));
        assertSame(rounded, helper.getShapeDrawable(false).getShapeAppearanceModel());

        int top = button.getPaddingTop();
        // initialized is set by hand just before updatePadding; the expected padding below follows
        // from it.
        helper.initialized = true;
        helper.updatePadding(6, 0);
        // Example: insetTop was 2 and the new top inset is 6, so the top padding grows by 6 - 2 =
        // 4.
        assertEquals(top + 6 - 2, button.getPaddingTop());
    }
}
