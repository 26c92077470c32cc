/* Lottie's LottieTask under its R8 name (the served one keeps these private): a the success listeners, b the failure
   listeners, d the result; b(value) notifies the success listeners. */
package o3;

import com.airbnb.lottie.LottieListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class e0_2 {
    public final Set<LottieListener<Object>> a = new LinkedHashSet<>();
    public final Set<LottieListener<Object>> b = new LinkedHashSet<>();
    public volatile c0_2 d;

    public synchronized void b(Object value) {
        for (LottieListener<Object> listener : new ArrayList<>(a)) {
            listener.onResult(value);
        }
    }
}
