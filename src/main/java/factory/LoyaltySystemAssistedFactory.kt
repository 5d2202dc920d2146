package factory

import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemPayload
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemViewModel

/** Builds the loyalty system screen's view model for the payload (where it was opened from). */
fun interface LoyaltySystemAssistedFactory {
    fun create(payload: LoyaltySystemPayload): LoyaltySystemViewModel
}
