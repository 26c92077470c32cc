/*
 * Two suspend blocks AdPool can run to load interstitials. One loads a single unit. The other
 * walks the pool's adList in order with loadInTurn and stops at the first unit that reports a
 * load. Both drop the Boolean result, so the outcome has to be read from the units themselves.
 */
package app.handlers

import adload.AdUnit
import adload.loadInTurn
import android.content.Context
import app.ads.AdPool
import kotlinx.coroutines.CoroutineScope
import listeners.AdListener
import kotlin.coroutines.Continuation

/** AdPool's parallel strategy for interstitials: loads one unit. */
class InterstitialParallelLoad(
    private val retries: Int,
    private val timeoutMillis: Long,
    private val context: Context,
    private val listener: AdListener?,
    private val unit: AdUnit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The constructor takes retries first, but loadAd takes it third, as maxAttemptCount.
        unit.loadAd(context, timeoutMillis, retries, listener)
    }
}

/** AdPool's alternative strategy for interstitials: the units load in turn until one is ready. */
class InterstitialAlternateLoad(
    private val pool: AdPool,
    private val context: Context,
    private val timeoutMillis: Long,
    private val retries: Int,
    private val listener: AdListener?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty adList returns false at once, with no load attempted.
        loadInTurn(pool.adList, context, timeoutMillis, retries, listener)
    }
}
