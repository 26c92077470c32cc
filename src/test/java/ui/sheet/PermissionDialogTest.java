/*
 * Checks PermissionDialog on a bare AppCompatActivity: the type set before show picks the title,
 * changing the type on a shown dialog rewrites the title, and tapping the action calls the
 * listener exactly once and removes the dialog.
 */
package ui.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solrodor.lightmirror.mirrorapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    @Test
    public void grantDismissesAndCallsTheListenerOnce() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() so onCreate runs with it, since AppCompatActivity needs
        // an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // A one-element array lets the lambda count calls, because a lambda can only capture
        // effectively final locals.
        int[] confirmed = {0};
        PermissionDialog dialog = new PermissionDialog();
        dialog.listener = () -> confirmed[0]++;
        dialog.showPermissionType(1);
        dialog.show(activity.getSupportFragmentManager(), "PermissionBottomSheet");
        // show() only queues a fragment transaction; idling the main looper commits it so that
        // binding exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.permission_photo_title), ((TextView) dialog.binding.titleView).getText().toString());
        // Switching the type on a shown sheet updates it.
        dialog.showPermissionType(0);
        assertEquals(activity.getString(R.string.permission_title1), ((TextView) dialog.binding.titleView).getText().toString());
        ((TextView) dialog.binding.actionView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PermissionBottomSheet"));
    }
}
