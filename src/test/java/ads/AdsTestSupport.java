package ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper (moving its clock by step ms a turn) while the ads' IO work goes on. */
public final class AdsTestSupport {
    private AdsTestSupport() {
    }

    public static void pumpUntil(BooleanSupplier done, long stepMillis) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void pumpFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + 300;
        pumpUntil(() -> System.currentTimeMillis() > end, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
