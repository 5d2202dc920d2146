/*
 * Supplies coroutine dispatchers and scopes. Each scope uses a SupervisorJob, so one failed child
 * coroutine cancels neither its siblings nor the scope.
 */
package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoroutineModule {

    fun provideIoScope(dispatcherIo: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcherIo)

    /**
     * With no dispatcher given, coroutines launched here run on Dispatchers.Default.
     */
    fun provideDefaultScope(): CoroutineScope = CoroutineScope(SupervisorJob())

    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
