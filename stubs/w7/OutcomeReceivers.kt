/* Stand-in for AndroidX core's Continuation.asOutcomeReceiver() (core 1.5 has none): resumes the
   continuation once, with the result or the error. */
package w7

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object OutcomeReceivers {
    @JvmStatic
    fun <R> from(continuation: Continuation<R>): OutcomeReceiver<R, Exception> {
        val done = AtomicBoolean(false)
        return object : OutcomeReceiver<R, Exception> {
            override fun onResult(result: R) {
                if (done.compareAndSet(false, true)) continuation.resume(result)
            }

            override fun onError(error: Exception) {
                if (done.compareAndSet(false, true)) continuation.resumeWithException(error)
            }
        }
    }
}
