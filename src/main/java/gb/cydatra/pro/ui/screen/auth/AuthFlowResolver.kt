package gb.cydatra.pro.ui.screen.auth

import gb.cydatra.pro.domain.model.shop.Shop

object AuthFlowResolver {
    // Shop registration from onboarding or settings leads to the shop's notification settings when a shop is known.
    fun resolve(flow: AuthFlow, shop: Shop?): AuthTarget = when (flow) {
        // Login and registration from shop selection always go to Main, even when a shop is
        // passed.
        AuthFlow.Login,
        AuthFlow.RegisterShopFromSelect,
        -> AuthTarget.Main
        AuthFlow.RegisterShopFromOnboarding,
        AuthFlow.RegisterShopFromSettings,
        -> {
            if (shop != null) {
                AuthTarget.NotificationSettings(shop.shopId, shop.name)
            } else {
                AuthTarget.Main
            }
        }
    }
}
