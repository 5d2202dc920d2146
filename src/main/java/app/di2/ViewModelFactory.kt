/*
 * Serves as a ViewModelProvider.Factory that creates ViewModels from providers keyed by class. An
 * exact key match wins. Otherwise the first matching key in the map's iteration order is used.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory constructor
    (private val creators: Map<Class<*>, @JvmSuppressWildcards Provider<ViewModel>>)
    : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            var creator = creators[modelClass]
            if (creator==null){
                // Fall back to a creator registered for a subclass of the requested class
                for ((key, value) in creators){
                    if (modelClass.isAssignableFrom(key)){
                        creator = value
                        break
                    }
                }
            }
            // If neither an exact nor a subclass match is found, creation fails with the class
            // named in the message.
            creator?: throw
            IllegalArgumentException("Unknown model class: $modelClass")

            return try {
                @Suppress("UNCHECKED_CAST")
                creator.get() as T
            }
            catch (e:Exception){
                // Any exception from the provider or the cast is rethrown wrapped in a
                // RuntimeException.
                throw RuntimeException(e)
            }
        }
}
