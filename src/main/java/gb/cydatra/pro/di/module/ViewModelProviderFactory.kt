package gb.cydatra.pro.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A ViewModelProvider.Factory that builds its one view model with [factory], whichever class is
 * asked for; a screen hands it to `by viewModels { }`.
 */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> viewModelProviderFactoryOf(factory: () -> VM): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = factory() as T
    }
