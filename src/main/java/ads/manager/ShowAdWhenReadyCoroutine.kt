/*
 * Passes every state the pending ad emits to showLoadingDialog, one after another, each after the
 * previous call finishes. Returns at once when there is no pending ad or no state.
 */
package ads.manager

import android.app.Activity
import callbacks.SplashAdCallback

suspend fun showAdWhenReady(activity: Activity, loader: SplashAdCallback) {
    AdManager.pendingAd
        ?.state
        ?.let { states ->
            states.collect {
                showLoadingDialog(
                    it,
                    activity,
                    loader
                )
            }
        }
}
