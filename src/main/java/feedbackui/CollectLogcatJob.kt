package feedbackui

import app.diagnostics.DiagnosticsUtils
import com.fenvano.baseapp.ui.rate_us.feedback.FeedbackActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job FeedbackActivity starts when collect_logcat is on: DiagnosticsUtils' logcat dump into
 * cacheDir/log.txt, which the feedback mail then attaches.
 */
class CollectLogcatJob(
    private val activity: FeedbackActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DiagnosticsUtils().dumpLogcat(activity)
    }
}
