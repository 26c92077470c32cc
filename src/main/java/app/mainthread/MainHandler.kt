/*
 * Builds a Handler on the main looper once, when the object is first used, and wraps it in
 * MainHandlerImpl. The handler is asynchronous where the platform allows it.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.Constructor
import java.lang.reflect.Method

object MainHandler {

    @Volatile
    private var choreographer: Choreographer? = null
    /**
     * Any exception from the reflective lookup leaves this null instead of failing object
     * initialization, including a missing createAsync on API 28 and later.
     */
    private val mainHandler = try {
        MainHandlerImpl(createMainHandler(Looper.getMainLooper()))
    } catch (t: Throwable) {
        null
    }

    // Uses an asynchronous handler where possible, otherwise a plain one when the hidden constructor is missing
    @JvmStatic
    fun createMainHandler(mainLooper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method: Method =
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, mainLooper) as Handler
        } else {
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (ignore: NoSuchMethodException) {
                return Handler(mainLooper)
            }
            // The third argument, true, requests asynchronous messages, and the callback is null.
            constructor.newInstance(mainLooper, null, true)
        }
    }
}
