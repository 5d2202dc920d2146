/*
 * Lets ViewModelProvider build ViewModels through ModelCreator and ignores the creation extras, so
 * only classes with a public no-argument constructor can be created.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Реализация фабрики [ViewModelProvider.Factory], которая создает ViewModel с помощью рефлексии.
 */
internal object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return ModelCreator.create(modelClass.java) as T
    }
}
