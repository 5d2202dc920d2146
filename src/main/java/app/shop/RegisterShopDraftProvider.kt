/*
 * Reads the shop draft held by the registration repository; the result may be null.
 */
package app.shop

import gb.cydatra.pro.domain.model.auth.RegisterShopDraft
import repository.RegistrationApi

internal class RegisterShopDraftProvider(
    private val authRepository: RegistrationApi,
) {
    fun getDraft(): RegisterShopDraft? = authRepository.shopDraft
}
