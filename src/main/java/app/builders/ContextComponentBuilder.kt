package app.builders

import android.content.Context
import app.component.ComponentBuilder
import app.di.FirstComponent

/** Builds the app-wide component for ComponentProvider's first holder. */
class ContextComponentBuilder(private val context: Context) : ComponentBuilder() {
    override fun build(): FirstComponent = FirstComponent(context)
}
