package app.di2

import android.content.Context
import util.ContextHelper

class ContextModule {

    /**
     * Builds a new ContextHelper per call around the given context.
     */
    fun provideHelper(appContext: Context): ContextHelper = ContextHelper(appContext)


}
