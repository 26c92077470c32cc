package ads.manager

import android.util.Log
import com.google.android.gms.internal.measurement.j4_2
import callbacks.SplashAdCallback

suspend fun splashTimeout(adListener: SplashAdCallback?) {
    j4_2.j(
        AdManager.timeoutMillis
    )
    // Reached only after the j4_2.j call with timeoutMillis returns. Both ads are cancelled before
    // the listener is told.
    Log.d("ads_SplashIntersAds", "Ads loading took too long, skipping")
    AdManager.primaryAd?.cancel(null)
    AdManager.secondaryAd?.cancel(null)
    adListener?.onTimeout()
    // onFinish always follows onTimeout and receives an empty string.
    adListener?.onFinish("")
}
