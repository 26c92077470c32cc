package appopenload

import adload.AdUnit
import adload.loadInTurn
import android.content.Context
import app.ads.AdPool
import kotlinx.coroutines.CoroutineScope
import listeners.AdListener
import kotlin.coroutines.Continuation

/** AdPool's parallel strategy for app-open ads: loads one unit (no timeout, no retries). */
class AppOpenParallelLoad(
    private val unit: AdUnit,
    private val context: Context,
    private val listener: AdListener?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        unit.loadAd(context, 0L, 0, listener)
    }
}

/** AdPool's alternative strategy for app-open ads: the units load in turn until one is ready. */
class AppOpenAlternateLoad(
    private val pool: AdPool,
    private val context: Context,
    private val listener: AdListener?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadInTurn(pool.adList, context, 0L, 0, listener)
    }
}
