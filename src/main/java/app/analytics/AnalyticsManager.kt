/*
 * Sends events through the analytics instance fetched once from AnalyticsProvider, and catches and
 * prints any exception from sending rather than passing it to callers. Creating the object first
 * checks for the Firebase crash reporting component and fails if it is missing.
 */
package app.analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.FirebaseApp
import crash.CrashReporter
import tracking.AnalyticsProvider

object AnalyticsManager {

    @JvmField
    val analytics: FirebaseAnalytics? = AnalyticsProvider.getAnalytics()

    init {
        // A missing component makes object initialization throw, so the first use of
        // AnalyticsManager fails.
        if (FirebaseApp.getInstance().get(CrashReporter::class.java) == null) {
            throw NullPointerException("FirebaseCrashlytics component is not present.")
        }
    }

    @JvmStatic
    fun logEvent(event: String) {
        try {
            analytics?.a(null, event)
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    @JvmStatic
    fun logCustomRoas(precisionType: Int, value: Long, adUnitId: String, currency: String) {

        val eventString = "custom_roas"
        // value is divided by one million, so 2_500_000 becomes 2.5f. precisionType goes into the
        // bundle as an Int and both strings go in as strings.
        val iap = mapOf(
            "adUnitId" to adUnitId,
            "value" to (value / 1_000_000f),
            "currency" to currency,
            "precisionType" to precisionType
        )

        val bundle = Bundle()
        val entries = iap.entries
        for (param in entries) {
            val objVal = param.value
            val key = param.key
            when (objVal) {
                is Float -> bundle.putFloat(key, objVal)
                is Double -> bundle.putDouble(key, objVal)
                is Long -> bundle.putLong(key, objVal)
                is Int -> bundle.putInt(key, objVal)
                else -> bundle.putString(key, objVal.toString())
            }
        }

        try {
            analytics?.a(
                bundle,
                eventString
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // This is logged even when analytics is null or sending failed.
        Log.i("[AnalyticsManager]", "custom_roas")
    }

}
