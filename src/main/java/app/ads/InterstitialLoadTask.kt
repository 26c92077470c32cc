/*
 * Loads one interstitial for an InterstitialAdUnit and records the outcome on that unit. fetch
 * suspends on InterstitialAdUnit.awaitLoad. invoke treats a null result as a failed attempt and
 * retries it. withTimeoutOrNull bounds the whole loop, so a timeout and used-up retries both end
 * in Failure.
 */
package app.ads

import adload.AdPoolStatus
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import listeners.AdListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * InterstitialAdUnit.loadAd's body, run on the main thread: up to 1 + retries loads within the
 * timeout (the k-th retry after a k x 100 ms pause), then the unit is Ready with the ad, or Failure.
 */
class InterstitialLoadTask(
    private val retries: Int,
    private val timeoutMillis: Long,
    private val context: Context,
    private val listener: AdListener?,
    private val unit: InterstitialAdUnit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val loaded = withTimeoutOrNull(timeoutMillis) {
            var attempts = retries
            var result = fetch()
            while (result == null && attempts > 0) {
                attempts--
                withContext(Dispatchers.Default) {
                    // The pause grows by 100 ms per retry. With retries = 3, attempts goes 2, 1, 0
                    // and the pauses are 100, 200 and 300 ms, for four loads in all.
                    delay((retries - attempts) * 100L)
                }
                result = fetch()
            }
            result
        }
        // loaded is null both when the time ran out and when every attempt returned null.
        return if (loaded != null) {
            // The ad and its time are stored before the status turns Ready, so anyone reacting to
            // Ready finds the ad in place.
            unit.loadedAd = loaded
            // This time is what AdUnit.needsLoad measures the ad's age from.
            unit.loadTime = System.currentTimeMillis()
            unit.mutableStatus.value = AdPoolStatus.Ready
            true
        } else {
            unit.mutableStatus.value = AdPoolStatus.Failure
            false
        }
    }

    private suspend fun fetch(): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        InterstitialAdUnit.awaitLoad(unit, context, listener, continuation)
    }
}
