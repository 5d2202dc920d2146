/*
 * Reorders multiple-target progress bars by ascending target percent and leaves every other
 * assignment unchanged.
 */
package gb.cydatra.pro.domain.model.loyaltysystem

/**
 * Only this list's own items are handled; sub-assignments inside a Group type keep their original
 * target order.
 */
fun List<Assignment>.withSortedTarget(): List<Assignment> =
    map { assignment ->
        when (val type = assignment.progressBar.type) {
            is ProgressBar.Type.MultipleTarget -> {
                // The sort is stable, so targets at 50, 20, 50 become 20, 50, 50, and the two 50s
                // keep their relative order.
                val sortedTargets = type.targets
                    .sortedBy { it.targetPercent }
                assignment.copy(
                    progressBar = assignment.progressBar.copy(type = type.copy(sortedTargets))
                )
            }
            else -> assignment
        }
    }
