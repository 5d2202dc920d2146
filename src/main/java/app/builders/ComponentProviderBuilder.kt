package app.builders

import app.component.ComponentBuilder
import app.di.ClientComponent
import app.di.FirstComponent

/** Builds the screen-level component for ComponentProvider's second holder, on the first one. */
class ComponentProviderBuilder(private val first: FirstComponent) : ComponentBuilder() {
    override fun build(): ClientComponent = ClientComponent(first)
}
