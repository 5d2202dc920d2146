/*
 * One composable recomposition: its count, parameter changes and names of unstable parameters.
 */
package app.recomposition.trace

data class RecompositionEvent(
    val composableName: String,
    val tag: String,
    val recompositionCount: Int,
    val parameterChanges: List<ParameterChange>,
    val unstableParameters: List<String>
)
