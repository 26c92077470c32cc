/*
 * Runs showAdWhenReady whenever the owner reaches STARTED and cancels it when the owner drops
 * below STARTED. The call suspends until the owner is destroyed.
 */
package ads.manager

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import callbacks.SplashAdCallback

suspend fun loadingDialogOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    activity: Activity,
    loader: SplashAdCallback
) {
    lifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        { showAdWhenReady(activity, loader) }
    )
}
