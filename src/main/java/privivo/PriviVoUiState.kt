/*
 * Immutable screen state drawn by the PriviVo composable. The image, name and photosLimit fields
 * have no defaults, so they must always be supplied.
 */
package privivo

import gb.cydatra.pro.ui.model.dialog.Dialog
import app.mvi.UiState

data class PriviVoUiState(
    val isLoading: Boolean = false,
    val image: String,
    val name: String,
    val rating: Int = 0,
    val comment: String = "",
    val commentLimit: Int? = null,
    val photosLimit: Int,
    val isPublishEnabled: Boolean = false,
    val attachedImages: List<ReviewPhoto> = listOf(),
    val dialog: Dialog? = null,
) : UiState
