/*
 * Defines the intents the catalog subgroup screen can dispatch: open a group, jump to a
 * breadcrumb, dismiss, or go back.
 */
package catalog.subgroup

import gb.cydatra.pro.domain.model.catalog.Group
import app.mvi.UiAction

sealed class CatalogSubGroupAction : UiAction {

    data class OnGroupClick(val group: Group) : CatalogSubGroupAction()

    data class OnBreadcrumbClick(val group: Group) : CatalogSubGroupAction()

    object Dismiss : CatalogSubGroupAction()

    object NavigateBack : CatalogSubGroupAction()

}
