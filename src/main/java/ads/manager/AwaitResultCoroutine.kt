package ads.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tasks.BackgroundCheck
import kotlin.jvm.internal.Ref

suspend fun awaitResult(resultHolder: Ref.ObjectRef<Boolean>) {
    // Assigned only after withContext returns, so the holder stays unchanged until this function
    // resumes.
    resultHolder.element = withContext(
        Dispatchers.IO,
        BackgroundCheck(null)
    )
}
