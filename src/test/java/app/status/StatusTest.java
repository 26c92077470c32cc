/*
 * Checks how a Google Play services Status is turned into an exception: the message text, the
 * choice between a resolvable and a plain exception type made by the main-thread executor, and the
 * message of a missing-feature exception.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    @Test
    public void exceptionsCarryTheStatus() {
        // The message is the status code, a colon and a space, then the status message; with no
        // message the part after the colon stays empty, as "13: " shows.
        assertEquals("8: busy", new StatusException(new Status(8, "busy")).getMessage());
        assertEquals("13: ", new StatusException(new Status(13)).getMessage());
        PendingIntent fix = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("fix"),
                PendingIntent.FLAG_IMMUTABLE);
        // The main-thread settings map a status with a resolution to the resolvable type.
        assertTrue(MainThreadHandler.MAIN.executor.getException(new Status(6, "sign in", fix)) instanceof ResolvableStatusException);
        Exception plain = MainThreadHandler.MAIN.executor.getException(new Status(7));
        assertEquals(StatusException.class, plain.getClass());
        assertEquals("Missing Feature{name=topics, version=2}", new MissingKeyException(new Feature("topics", 2)).getMessage());
    }
}
