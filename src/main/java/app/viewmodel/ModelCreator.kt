/*
 * Builds a ViewModel by reflection through the class's no-argument constructor. A missing or
 * non-public constructor raises a RuntimeException that names the class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier

/**
 * Создает ViewModel через публичный конструктор без параметров.
 */
@Suppress("SpellCheckingInspection")
internal object ModelCreator {

    fun create(modelClass: Class<*>): ViewModel {
        val constructor: Constructor<*>
        try {
            constructor = modelClass.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }

        // getDeclaredConstructor also returns private and protected constructors, so visibility is
        // checked here before the constructor is invoked.
        if (!Modifier.isPublic(constructor.modifiers)) {
            throw RuntimeException("Cannot create an instance of $modelClass")
        }

        return try {
            // The cast throws ClassCastException if the class is not a ViewModel.
            constructor.newInstance() as ViewModel
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}
