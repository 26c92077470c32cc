package ads.manager

import coroutines.DispatcherProvider
import tasks.BackgroundCheck
import runtime.ContextSwitcher
import refs.ValueHolder

suspend fun awaitResult(resultHolder: ValueHolder<Boolean>) {
    // Assigned only after runOn returns, so the holder stays unchanged until this function
    // resumes.
    resultHolder.value = ContextSwitcher.runOn(
        DispatcherProvider.background,
        BackgroundCheck(null)
    )
}
