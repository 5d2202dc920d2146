package app.di2

import android.content.Context

class ContextModule {

    /**
     * Builds a new ContextHolder per call around the given context.
     */
    fun provideHelper(appContext: Context): ContextHolder = ContextHolder(appContext)


}
