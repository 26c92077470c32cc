/*
 * Loads one native ad into the pool slot inherited from AdUnit, with a timeout and a bounded retry
 * loop. loadAd checks needsLoad, marks the status Loading, then calls fetchNativeAd repeatedly
 * inside withTimeoutOrNull. On success it stores the ad and its load time and marks the status
 * Ready; otherwise it marks Failure. fetchNativeAd turns the callback-based loader into a
 * suspending call: it builds the request and options, registers callbacks that receive the
 * continuation, and starts the load.
 */
package app.nativeads

import adclient.ClientRegistry
import adclient.FallbackBuilder
import adclient.FallbackLoader
import adclient.ListenerWrapper
import adclient.LoaderBuilder
import adclient.LoaderBuilderTask
import adclient.VideoConfigParcel
import adload.AdPoolStatus
import adload.AdUnit
import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd as NativeAdContent
import com.google.android.gms.internal.ads.bh
import com.google.android.gms.internal.ads.ti
import com.google.android.gms.internal.ads.tl
import language.AdEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import listeners.AdListener as AdLoadListener
import requests.AdRequestParams as LoadRequest
import loader.NativeAdLoader
import logging.AdLog
import builders.RequestBuilder as RequestConfig
import video.VideoConfig
import kotlin.coroutines.resume

class NativeAdUnit(private val scope: AdEventHandler) : AdUnit("ca-app-pub-0000000000000000/0000000000", "ads_NativeAdUnit") {

    val logTag = tag

    /**
     * Null when nothing has loaded yet or the stored ad is not a native ad.
     */
    val nativeAd: NativeAdContent?
        get() = ad as? NativeAdContent

    override suspend fun loadAd(context: Context, timeoutInMillis: Long,
                                maxAttemptCount: Int, listener: AdLoadListener?): Boolean {
        if (needsLoad()) {
            status.setStatus(AdPoolStatus.Loading)

            // A null result means either the timeout expired or every attempt yielded null, and
            // both cases end in Failure.
            val result = withTimeoutOrNull(timeoutInMillis) {
                // Counts retries after the first try, so up to maxAttemptCount + 1 fetches run;
                // with 0, only the first fetch runs.
                var attempts = maxAttemptCount
                var result = fetchNativeAd(context)
                if (result != null) return@withTimeoutOrNull result

                // retry with a growing pause after each attempt
                while (attempts > 0) {
                    result = fetchNativeAd(context)
                    attempts--

                    withContext(Dispatchers.Default) {
                        // The pause grows linearly: with maxAttemptCount 3 the pauses are 100, 200
                        // and 300 ms. It runs even after a successful fetch, before the check
                        // below.
                        delay((maxAttemptCount - attempts) * 100L)
                    }

                    if (result != null) return@withTimeoutOrNull result
                }

                return@withTimeoutOrNull result
            }

            return if (result != null) {
                ad = result
                loadTime = System.currentTimeMillis()
                status.setStatus(AdPoolStatus.Ready)
                true
            } else {
                status.setStatus(AdPoolStatus.Failure)
                false
            }

        } else {
            Log.i(logTag, "loadAd: ${languageKey} doesn't need to be loaded")
            // Reports success without fetching, because needsLoad said the unit already has what
            // it needs.
            return true
        }
    }

    /**
     * Suspends until a callback resumes the continuation. The native-ad callback resumes it with
     * the loaded ad, and NativeAdLoadListener is also given the continuation.
     */
    private suspend fun fetchNativeAd(context: Context) = suspendCancellableCoroutine<NativeAdContent?> {
        continuation ->
        Log.i(logTag, "fetchAd " + languageKey)
        val adCount = 20
        val adRequestBuilder = RequestConfig(adCount)
        val adRequest = LoadRequest(adRequestBuilder)

        //option builder
        val adOptionsBuilder = VideoConfig().apply {
            enabled = true
        }
        val b = VideoConfig(adOptionsBuilder)

        // A new builder and loader are made on each call, so every retry sends a fresh request.
        val adLoaderBuilder = LoaderBuilderTask(ClientRegistry.instance.factory, context, adUnitId, tl())
            .execute(context, false) as LoaderBuilder

        //setup call-backs
        try {
            adLoaderBuilder.addNativeListener(ti(1) {
                scope.onNativeAdLoaded(it)
                continuation.resume(it)
            })
        } catch (e: RemoteException) {
            AdLog.warn("Failed to add google native ad listener", e)
        }

        val loadListener = NativeAdLoadListener(this, continuation)
        try {
            adLoaderBuilder.setListener(ListenerWrapper(loadListener))
        } catch (e: RemoteException) {
            AdLog.warn("Failed to set AdListener.", e)
        }

        try {
            adLoaderBuilder.setNativeOptions(bh(4,
                false, -1,
                false, 1,
                VideoConfigParcel(b),
                false, 0,
                0, false, 0))
        } catch (e: RemoteException) {
            AdLog.warn("Failed to specify native ad options", e)
        }

        //build adloader
        val adLoader = try {
            NativeAdLoader(context, adLoaderBuilder.build())
        } catch (e: RemoteException) {
            AdLog.error("Failed to build AdLoader.", e)
            // If building fails, a fallback loader is used so that the load call below still has a
            // target.
            NativeAdLoader(context, FallbackLoader(FallbackBuilder()))
        }

        adLoader.load(adRequest)

        // Cancellation, such as the timeout in loadAd, only logs here and does nothing else with
        // the request already started.
        continuation.invokeOnCancellation {
            Log.i(logTag, "fetchAd cancelled")
        }
    }

    val languageKey = "native_language"
}
