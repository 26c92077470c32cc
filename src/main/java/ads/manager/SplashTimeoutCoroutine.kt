package ads.manager

import android.util.Log
import kotlinx.coroutines.delay
import callbacks.SplashAdCallback

suspend fun splashTimeout(adListener: SplashAdCallback?) {
    delay(
        AdManager.timeoutMillis
    )
    // Reached only after the timeoutMillis pause. Both ads are cancelled before
    // the listener is told.
    Log.d("ads_SplashIntersAds", "Ads loading took too long, skipping")
    AdManager.primaryAd?.cancel(null)
    AdManager.secondaryAd?.cancel(null)
    adListener?.onTimeout()
    // onFinish always follows onTimeout and receives an empty string.
    adListener?.onFinish("")
}
