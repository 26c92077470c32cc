package tasks

import kotlinx.coroutines.CoroutineScope
import prefs.AppPrefs
import kotlin.coroutines.Continuation

/** awaitResult's background check: whether ads may be shown (ads on, not premium). */
class BackgroundCheck(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        AppPrefs.areAdsEnabled() && !AppPrefs.isPremium()
}
