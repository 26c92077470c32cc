/* Stand-in for AndroidX privacysandbox's MeasurementManagerFutures (not served): d = registerSourceAsync. */
package h2;

import android.net.Uri;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

public interface d_2 {
    ListenableFuture d(Uri attributionSource, InputEvent inputEvent);
}
