package ui.language.ads

import com.solrodor.lightmirror.mirrorapp.ui.language.LanguageActivity
import lifecycles.runOnLifecycle

/**
 * Suspends for as long as runOnLifecycle keeps the collection running.
 */
internal suspend fun startAdStateCollection(activity: LanguageActivity) {
    activity.lifecycle.runOnLifecycle {
        collectAdStates(activity)
    }
}
