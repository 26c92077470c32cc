/* Stand-in for kotlinx-coroutines-android's internal HandlerContext: the Main dispatcher over a handler. */
package app.mainthread

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

class MainHandlerImpl(@JvmField val handler: Handler) {
    @JvmField
    val dispatcher: CoroutineDispatcher = handler.asCoroutineDispatcher()
}
