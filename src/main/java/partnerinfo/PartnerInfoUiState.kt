/*
 * Holds what the partner info screen renders; the defaults describe the loading state before data
 * arrives, with content, warning and socials hidden.
 */
package partnerinfo

import gb.cydatra.pro.domain.model.PartnerContact
import gb.cydatra.pro.domain.model.Social
import app.mvi.UiState

data class PartnerInfoUiState(
    val isLoading: Boolean = true,
    val contentIsVisible: Boolean = false,
    val warningIsVisible: Boolean = false,
    val name: String = "",
    val logo: String = "",
    val description: String = "",
    val contacts: List<PartnerContact> = emptyList(),
    val socials: List<Social> = emptyList(),
    val socialsIsVisible: Boolean = false,
    val site: Social? = null
): UiState
