/*
 * Maps loyalty assignments to UI models, recursing through group types so their sub-assignments
 * are mapped as well.
 */
package gb.cydatra.pro.ui.model.mappers

import gb.cydatra.pro.domain.model.loyaltysystem.Assignment
import gb.cydatra.pro.ui.model.loyaltysystem.assignments.AssignmentUiModel

fun List<Assignment>.toUi(topPadding: Boolean, showBottomSpace: Boolean): List<AssignmentUiModel> = map {
    it.toUi(topPadding, showBottomSpace)
}

/**
 * The third constructor argument is passed as null. isSubAssignment takes topPadding, and the
 * arrow shows only when castToGroup gives null and showBottomSpace is set.
 */
fun Assignment.toUi(topPadding: Boolean, showBottomSpace: Boolean): AssignmentUiModel =
    type.toUi().let { uiType ->
        AssignmentUiModel(
            title = title,
            description = description,
            null,
            bonusesLabel = bonusesLabel,
            progressBar = progressBar,
            isSubAssignment = topPadding,
            showArrow = uiType.castToGroup() == null && showBottomSpace,
            type = uiType
        )
    }

/**
 * Sub-assignments of a group are mapped with both flags true, so every nested level is marked as a
 * sub-assignment and may show an arrow.
 */
fun Assignment.Type.toUi(): AssignmentUiModel.Type {
    return when (this) {
        is Assignment.Type.Group -> AssignmentUiModel.Type.Group(
            subAssignments = subAssignments.toUi(showBottomSpace = true, topPadding = true),
        )

        is Assignment.Type.Products -> AssignmentUiModel.Type.Products(
            assignmentId = id
        )

        is Assignment.Type.Report -> AssignmentUiModel.Type.Report(
            url = url
        )
    }
}
