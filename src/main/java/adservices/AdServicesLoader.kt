package adservices

import android.content.Context
import android.util.Log

/**
 * Utilities for invoking AdServices code with a fallback if the real implementation isn't available.
 */
object AdServicesLoader {

  /**
   * Invoke the given [manager] function with the provided [context] if the AdServices API is
   * available on the runtime device.
   *
   * Returns the result of [manager] on success or null on failure.
   */
  fun invokeIfAvailable(context: Context, tag: String, manager: ((Context) -> Any?)): Any? {
    // Only NoClassDefFoundError is caught, which is thrown when the library classes are absent at
    // runtime. Other exceptions from manager propagate. A null result can also come from manager
    // itself.
    return try {
      return manager.invoke(context)
    } catch (e: NoClassDefFoundError) {
      Log.d(tag, "Unable to find adservices code, check manifest for uses-library tag, versionS=${AdServicesVersion.get()}")
      null
    }
  }
}
