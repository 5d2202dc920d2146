/*
 * Ties each survey screen to a string key and resolves deep links to one of them. fromDeepLink
 * resolves SCREEN links through their parameter, maps other actions straight to a screen, and
 * returns null for anything unmatched.
 */
package gb.cydatra.pro.domain.model.survey

import androidx.annotation.Keep
import gb.cydatra.pro.ui.model.DeepLinkAction
import gb.cydatra.pro.ui.model.DeepLinkScreen

@Keep
enum class SurveyScreen(val key: String) {
    MAIN("Главная"),
    PROFILE("Профиль"),
    LOYALTY("Лояльность"),
    AVOCADO_CLUB("КлубАвокадо"),
    ORDERS("Заказы"),
    ORDERS_HISTORY("ИсторияЗаказов"),
    REPORTS("Отчеты"),
    CART("Корзина"),
    CATALOG("Каталог"),
    AFTER_ORDER("ПослеОформленияЗаказа");

    companion object {

        /**
         * param is read only for SCREEN actions. Example: a param that DeepLinkScreen.fromValue
         * turns into CART yields CART; one it turns into an unlisted screen yields null.
         */
        fun fromDeepLink(action: DeepLinkAction, param: String) : SurveyScreen?{
            return when(action){
                DeepLinkAction.SCREEN -> when(DeepLinkScreen.fromValue(param)){
                    DeepLinkScreen.CATALOG -> CATALOG
                    DeepLinkScreen.CART -> CART
                    DeepLinkScreen.PROFILE -> PROFILE
                    DeepLinkScreen.REPORTS -> REPORTS
                    DeepLinkScreen.ORDERS -> ORDERS
                    DeepLinkScreen.ORDERS_HISTORY -> ORDERS_HISTORY
                    DeepLinkScreen.AVOCADO_CLUB -> AVOCADO_CLUB
                    DeepLinkScreen.LOYALTY -> LOYALTY
                    else -> null
                }

                // MAIN is reached only through SURVEY or PRODUCTS_GROUP_MAIN_SCREEN, never through
                // a SCREEN link.
                DeepLinkAction.SURVEY -> MAIN
                DeepLinkAction.PRODUCTS_SELECTION,
                DeepLinkAction.PROMOTION,
                DeepLinkAction.PRODUCTS_GROUP -> CATALOG
                DeepLinkAction.AVOCADO_CLUB_ARTICLE -> AVOCADO_CLUB
                DeepLinkAction.REPORT -> REPORTS
                DeepLinkAction.PRODUCTS_GROUP_MAIN_SCREEN -> MAIN
                DeepLinkAction.ADD_TO_CART -> CART
                else -> null
            }
        }
    }
}
