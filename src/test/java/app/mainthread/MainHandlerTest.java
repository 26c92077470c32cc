/*
 * Checks that MainHandler.createMainHandler returns a Handler on the given main looper that is
 * flagged asynchronous and still runs posted work.
 */
package app.mainthread;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainHandlerTest {

    @Test
    public void theMainHandlerIsAsynchronousOnTheMainLooper() throws Exception {
        Handler handler = MainHandler.createMainHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        // Handler has no public getter for this flag, so the private mAsynchronous field is read
        // through reflection.
        java.lang.reflect.Field asynchronous = Handler.class.getDeclaredField("mAsynchronous");
        asynchronous.setAccessible(true);
        assertTrue(asynchronous.getBoolean(handler));
        boolean[] ran = new boolean[1];
        handler.post(() -> ran[0] = true);
        // Under Robolectric, posted work runs only once the main looper is idled.
        ShadowLooper.idleMainLooper();
        assertTrue(ran[0]);
    }
}
