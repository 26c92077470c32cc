package nativeload

import adload.AdUnit
import adload.loadInTurn
import android.content.Context
import app.ads.AdPool
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** AdPool's parallel strategy for native ads: loads one unit, with no listener. */
class NativeParallelLoad(
    private val unit: AdUnit,
    private val context: Context,
    private val timeoutMillis: Long,
    private val retries: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        unit.loadAd(context, timeoutMillis, retries, null)
    }
}

/** AdPool's alternative strategy for native ads: the units load in turn until one is ready. */
class NativeAlternateLoad(
    private val pool: AdPool,
    private val context: Context,
    private val timeoutMillis: Long,
    private val retries: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadInTurn(pool.adList, context, timeoutMillis, retries, null)
    }
}
