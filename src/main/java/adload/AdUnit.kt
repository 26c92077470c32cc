package adload

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import listeners.AdListener

typealias AdHolder = AdUnit

/**
 * One ad slot of a pool. Its status starts at None; the loaded ad object is kept in loadedAd
 * (also read as ad) with the time it became Ready.
 */
abstract class AdUnit @JvmOverloads constructor(
    @JvmField val adUnitId: String,
    @JvmField val tag: String = "ads_AdUnit",
) {
    @JvmField
    val mutableStatus: MutableStateFlow<AdPoolStatus> = MutableStateFlow(AdPoolStatus.None)

    @JvmField
    val status: MutableStateFlow<AdPoolStatus> = mutableStatus

    val state: StateFlow<AdPoolStatus>
        get() = mutableStatus

    @JvmField
    var loadedAd: Any? = null

    var ad: Any?
        get() = loadedAd
        set(value) {
            loadedAd = value
        }

    var loadTime: Long = 0L

    fun MutableStateFlow<AdPoolStatus>.setStatus(value: AdPoolStatus) {
        this.value = value
    }

    /** A unit loads unless it is loading, or holds a ready ad younger than the ads' 4 h lifetime. */
    fun needsLoad(): Boolean = when (mutableStatus.value) {
        AdPoolStatus.Loading -> false
        AdPoolStatus.Ready -> System.currentTimeMillis() - loadTime > AD_LIFETIME_MILLIS
        else -> true
    }

    fun shouldLoad(): Boolean = needsLoad()

    abstract suspend fun loadAd(
        context: Context, timeoutInMillis: Long, maxAttemptCount: Int, listener: AdListener?
    ): Boolean

    companion object {
        const val AD_LIFETIME_MILLIS = 4 * 60 * 60 * 1000L
    }
}

/** The alternative strategy: the units load one after another until one is ready. */
suspend fun loadInTurn(
    units: Array<AdUnit>, context: Context, timeoutInMillis: Long, maxAttemptCount: Int, listener: AdListener?
): Boolean {
    for (unit in units) {
        if (unit.loadAd(context, timeoutInMillis, maxAttemptCount, listener)) {
            return true
        }
    }
    return false
}
