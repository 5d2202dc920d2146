/*
 * Holds an assignment's display text, optional colour and bonus label, its progress bar, and a
 * type for what it opens.
 */
package gb.cydatra.pro.domain.model.loyaltysystem

data class Assignment(
    val title: String,
    val description: String?,
    val backgroundColorHex: String?,
    val bonusesLabel: String?,
    val progressBar: ProgressBar,
    val type: Type,
) {
    sealed interface Type {
        /**
         * Nesting whole assignments lets groups contain further groups, forming a tree.
         */
        data class Group(val subAssignments: List<Assignment>) : Type
        data class Products(val id: String) : Type
        data class Report(val url: String) : Type
    }
}
