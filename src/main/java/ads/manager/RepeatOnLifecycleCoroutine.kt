/*
 * Restarts the splashTimeout countdown each time the owner reaches STARTED. Stopping cancels it,
 * so no timeout fires.
 */
package ads.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import callbacks.SplashAdCallback

suspend fun repeatOnLifecycle(lifecycleOwner: LifecycleOwner, loader: SplashAdCallback) {
    lifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        { splashTimeout(loader) }
    )
}
