/*
 * Hands a shop draft straight to RegistrationApi.saveShopDraft, with no dispatcher switch or
 * result.
 */
package app.shop

import gb.cydatra.pro.domain.model.auth.RegisterShopDraft
import repository.RegistrationApi

class ShopRegistrar(private val authRepository: RegistrationApi) {
    fun saveShopDraft(draft: RegisterShopDraft) {
        authRepository.saveShopDraft(draft)
    }
}
