package ads

import ads.manager.LoadingDialogDismissTask
import ads.manager.loadingDialogOnLifecycle
import ads.manager.repeatOnLifecycle
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.AdPool
import app.ads.InterstitialAdUnit
import callbacks.SplashAdCallback
import com.solrodor.lightmirror.mirrorapp.ui.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import language.AdEventHandler
import prefs.AppPrefs
import ads.manager.AdManager as SplashAds

/**
 * The splash interstitial: loadAd starts loading the pool (LoadingDialogDismissTask), the 23 s
 * timeout (primaryAd) and the show-when-ready job (secondaryAd), both while the activity is
 * started. Premium users get no ads: the listener hears onFinish at once.
 */
object AdManager {
    @JvmStatic
    fun get(): AdManager = this

    fun loadAd(activity: Activity, listener: SplashAdCallback?) {
        if (AppPrefs.isPremium()) {
            listener?.onFinish("")
            return
        }
        val callback = listener ?: object : SplashAdCallback() {}
        if (SplashAds.pendingAd == null) {
            SplashAds.pendingAd = AdPool(arrayOf(InterstitialAdUnit()), "ads_splash")
        }
        val owner = activity as LifecycleOwner
        val scope = owner.lifecycleScope
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = LoadingDialogDismissTask(activity, null) as suspend CoroutineScope.() -> Unit)
        SplashAds.primaryAd = scope.launch { repeatOnLifecycle(owner, callback) }
        SplashAds.secondaryAd = scope.launch { loadingDialogOnLifecycle(owner, activity, callback) }
        // The splash also starts the first-run language screen's native ad.
        if (activity is SplashActivity) {
            AdEventHandler(1, activity).showLanguagePrompt()
        }
    }
}
