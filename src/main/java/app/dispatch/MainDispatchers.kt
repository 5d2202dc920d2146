/*
 * Builds Android Handlers for a Looper and wraps them in HandlerContext dispatchers; main is
 * created once, eagerly, from the main Looper with an async Handler. createHandler picks the async
 * route by API level: the public createAsync factory from API 28, reflection on the hidden
 * three-argument constructor below that, and a plain Handler when that constructor is missing.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Creates [Handler]-backed dispatchers.
 */
object MainDispatchers {

    // Null when the main dispatcher cannot be created.
    val main: HandlerDispatcher? = try {
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    } catch (t: Throwable) {
        // Any Throwable during creation, including reflection errors that createHandler lets
        // through on API 28 and later, leaves main null instead of failing the object's
        // initialisation.
        null
    }

    @Volatile
    private var choreographer: Choreographer? = null

    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                method.invoke(null, looper) as Handler
            } else {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }

    fun createDispatcher(handler: Handler, name: String): HandlerDispatcher {
        return HandlerContext(handler, name)
    }

}
