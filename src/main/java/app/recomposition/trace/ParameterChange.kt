/*
 * One composable parameter's old and new values, with change and stability flags.
 */
package app.recomposition.trace

data class ParameterChange(
    val name: String,
    val type: String,
    val oldValue: Any?,
    val newValue: Any?,
    val changed: Boolean,
    val stable: Boolean
)
