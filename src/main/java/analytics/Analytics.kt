package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The one holder of the app's FirebaseAnalytics, set by MirrorApplication at start. Java reads
 * it as the static field `firebaseAnalytics` (also through tracking.Analytics), Kotlin also as
 * `firebase`, AnalyticsManager through tracking.AnalyticsProvider.getAnalytics().
 */
open class Analytics {
    companion object {
        @JvmField
        var firebaseAnalytics: FirebaseAnalytics? = null

        val firebase: FirebaseAnalytics?
            get() = firebaseAnalytics
    }
}
