/*
 * Merges the load states of a fixed array of ad holders into one pool status, and lets callers
 * pick a ready holder or start a reload. Each holder's state flow goes through combineStates to
 * build the state flow, while combinedState reads the current values once. findReadyAd checks the
 * same per-holder states and, when none is ready, calls showAd, which forwards to the subclass's
 * loadAds. The companion's static entry points turn Java-style calls with a default-argument bit
 * mask into loadAds calls.
 */
package adload

import app.ads.AdPool as TypedAdLoader
import android.content.Context
import listeners.AdListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

abstract class AdLoader(
    @JvmField val adList: kotlin.Array<AdHolder>,
    @JvmField var enabled: Boolean,
    @JvmField val coroutineScope: CoroutineScope,
) {
    /**
     * Reads and writes the same field as enabled, and findReadyAd checks it for kind 1.
     */
    var started: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    /**
     * Reads the current holder states once and throws if adList is empty, because combineStates
     * reads states[0].
     */
    fun combinedState(): AdPoolStatus {
        return combineStates(adList.map { it.state.value })
    }

    /**
     * Runs in coroutineScope and keeps the combine upstream active until 5 seconds after the last
     * subscriber leaves; the initial value is computed once during construction.
     */
    val state: StateFlow<AdPoolStatus> =
        combine(adList.map { it.state }) { states ->
            combineStates(states.toList())
        }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(5000), combinedState())


    companion object {
        /** Java's AdLoader.findReadyAd(pool, context, loadIfNeeded); the result is the unit type asked for. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : AdHolder> findReadyAd(srcAdConfig: AdLoader, srcActivity: Context, nativeAd: Boolean): T? =
            srcAdConfig.findReadyAd(srcActivity, nativeAd) as T?

        /** Java's AdLoader.show/load/loadAdsDefault: loadAds with Kotlin's default-argument mask. */
        @JvmStatic
        fun loadAdsDefault(loader: AdLoader, context: Context, delay: Long, retries: Int, listener: AdListener?, mask: Int) {
            // Each mask bit swaps one argument for its default: bit 2 sets the delay to 30000, bit
            // 4 sets retries to 3, and bit 8 clears the listener. For example, mask 6 keeps only
            // the given listener.
            loader.loadAds(
                context,
                if (mask and 2 != 0) 30000L else delay,
                if (mask and 4 != 0) 3 else retries,
                if (mask and 8 != 0) null else listener
            )
        }

        @JvmStatic
        fun show(loader: AdLoader, context: Context, delay: Long, retries: Int, listener: AdListener?, mask: Int) =
            loadAdsDefault(loader, context, delay, retries, listener, mask)

        @JvmStatic
        fun load(loader: AdLoader, context: Context, delay: Long, retries: Int, listener: AdListener?, mask: Int) =
            loadAdsDefault(loader, context, delay, retries, listener, mask)

        @JvmName("findReadyAdIn")
        fun AdLoader.findReadyAd(context: Context, loadIfNeeded: Boolean): AdHolder? {
            // Throws ClassCastException when this loader is not a TypedAdLoader.
            val loader = this as TypedAdLoader
            // Type 1 only hands out ads once started and reloads with the default retry count
            if (loader.kind == 1 && !started) {
                return null
            }
            val readyAd = adList.firstOrNull { it.state.value == AdPoolStatus.Ready }
            // A reload is started, but the call still returns null, so the caller has to ask again
            // later.
            if (loadIfNeeded && readyAd == null) {
                if (loader.kind == 1) {
                    showAd(context)
                } else {
                    showAd(context, 30000L, 2, null)
                }
                return null
            }
            return readyAd
        }


        // Folds the states pairwise: Loading or Ready win immediately, unlisted pairs keep the current state
        fun combineStates(states: List<AdPoolStatus>): AdPoolStatus {
            // Seeding with the first element pairs it with itself, so a leading Loading or Ready
            // is returned at once.
            var state: AdPoolStatus = states[0]
            for (st in states) {
                // Loading and Ready return as soon as they appear. Otherwise Shown outranks
                // Failure and Failure outranks None, because lower-ranked pairs fall through to
                // continue. For example, [Failure, None, Shown] gives Failure, then Failure, then
                // Shown.
                state = when (state to st) {
                    AdPoolStatus.None to AdPoolStatus.None -> AdPoolStatus.None

                    AdPoolStatus.None to AdPoolStatus.Failure,
                    AdPoolStatus.Failure to AdPoolStatus.Failure -> AdPoolStatus.Failure

                    AdPoolStatus.None to AdPoolStatus.Loading,
                    AdPoolStatus.Failure to AdPoolStatus.Loading,
                    AdPoolStatus.Shown to AdPoolStatus.Loading,
                    AdPoolStatus.Loading to AdPoolStatus.Loading -> return AdPoolStatus.Loading

                    AdPoolStatus.None to AdPoolStatus.Ready,
                    AdPoolStatus.Failure to AdPoolStatus.Ready,
                    AdPoolStatus.Shown to AdPoolStatus.Ready,
                    AdPoolStatus.Ready to AdPoolStatus.Ready -> return AdPoolStatus.Ready

                    AdPoolStatus.None to AdPoolStatus.Shown,
                    AdPoolStatus.Failure to AdPoolStatus.Shown,
                    AdPoolStatus.Shown to AdPoolStatus.Shown -> AdPoolStatus.Shown

                    else -> continue
                }
            }
            return state
        }
    }

    /**
     * These defaults match the mask defaults in loadAdsDefault, and the kind 1 reload in
     * findReadyAd uses them.
     */
    fun showAd(
        activity: Context, delay: Long = 30000L, retries: Int = 3, listener: AdListener? = null
    ) = loadAds(activity, delay, retries, listener)

    abstract fun loadAds(context: Context, delay: Long, retries: Int, listener: AdListener?)
}
