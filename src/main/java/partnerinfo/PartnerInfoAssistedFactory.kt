package partnerinfo

import gb.cydatra.pro.ui.screen.partnerinfo.PartnerInfoPayload

/** Builds the partner info screen's view model for the partner that the payload names. */
fun interface PartnerInfoAssistedFactory {
    fun create(payload: PartnerInfoPayload): PartnerInfoViewModel
}
