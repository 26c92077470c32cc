package app.nativeads

import adcore.AdCallback
import admodel.LoadFailure
import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** The native fetch's load listener: a failed load ends the fetch with null (once). */
class NativeAdLoadListener(
    private val unit: NativeAdUnit,
    private val continuation: CancellableContinuation<NativeAd?>,
) : AdCallback() {
    override fun onAdFailedToLoad(error: LoadFailure) {
        Log.e(unit.logTag, "fetchAd ${unit.languageKey} onAdFailedToLoad: ${error.message}")
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
