/*
 * Turns AppOpenAd.load's callback into a suspend result on the main thread. A loaded ad is stored
 * with its load time and the pool status Ready, and a failure sets Failure. showAd later plays the
 * stored ad only when the status is Ready and the held ad is an AppOpenAd.
 */
package appopen

import adcallback.LoadCallback
import adload.AdPoolStatus
import adload.AdUnit
import admodel.LoadFailure
import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads.AdEventForwarder
import builders.RequestBuilder
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import listeners.AdListener
import requests.AdRequestParams
import kotlin.coroutines.resume

/** The app-open ad slot: one load on the main thread, shown with AdEventForwarder kind 1. */
class AppOpenAdUnit : AdUnit("ca-app-pub-0000000000000000/0000000000", "ads_AppOpenAdUnit") {

    override suspend fun loadAd(
        context: Context, timeoutInMillis: Long, maxAttemptCount: Int, listener: AdListener?
    ): Boolean {
        // Nothing to load counts as success, so callers get true and go on.
        if (!needsLoad()) {
            Log.i(tag, "loadAd: $adUnitId doesn't need to be loaded")
            return true
        }
        status.setStatus(AdPoolStatus.Loading)
        // The continuation resumes with the ad or with null. That value alone decides Ready or
        // Failure below.
        val loaded = withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<AppOpenAd?> { continuation ->
                AppOpenAd.load(context, adUnitId, AdRequestParams(RequestBuilder(20)), object : LoadCallback() {
                    override fun onLoaded(ad: Any?) {
                        listener?.onAdLoaded(adUnitId)
                        continuation.resume(ad as AppOpenAd)
                    }

                    override fun onLoadFailed(loadFailure: LoadFailure) {
                        Log.e(tag, "loadAd: $adUnitId onAdFailedToLoad: ${loadFailure.message}")
                        listener?.onAdFailedToLoad(adUnitId, loadFailure)
                        continuation.resume(null)
                    }
                })
                // Cancellation only writes a log line. The CancellationException then leaves
                // loadAd before the status lines below.
                continuation.invokeOnCancellation {
                    Log.e(tag, "loadAd: $adUnitId canceled: ${it?.message}")
                }
            }
        }
        return if (loaded != null) {
            ad = loaded
            // The time is taken when the load finishes, not when it starts.
            loadTime = System.currentTimeMillis()
            status.setStatus(AdPoolStatus.Ready)
            true
        } else {
            status.setStatus(AdPoolStatus.Failure)
            false
        }
    }

    /** Shows the ready ad; otherwise the listener is told to move on. */
    fun showAd(activity: Activity, listener: AdListener?) {
        // The safe cast gives null when loadedAd is not an AppOpenAd, so that case takes the same
        // not-ready path.
        val appOpenAd = loadedAd as? AppOpenAd
        if (status.value != AdPoolStatus.Ready || appOpenAd == null) {
            Log.e(tag, "showAd: $adUnitId not ready")
            // onNextAction lets the caller carry on as if the ad had already been shown.
            listener?.onNextAction()
            return
        }
        // The callback is installed before show, so every full-screen event of this showing
        // reaches the forwarder.
        appOpenAd.setFullScreenContentCallback(AdEventForwarder(listener, this, 1))
        appOpenAd.show(activity)
    }
}
