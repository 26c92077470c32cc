package ui.language.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.solrodor.lightmirror.mirrorapp.ui.language.LanguageActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspends for as long as repeatOnLifecycle keeps the collection running.
 */
internal suspend fun startAdStateCollection(activity: LanguageActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectAdStates(activity)
    }
}

/**
 * The coroutine body LanguageActivity launches in its lifecycle scope: runs startAdStateCollection.
 */
class LifecycleAdStarter(
    private val activity: LanguageActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        startAdStateCollection(activity)
    }
}
