package gb.cydatra.pro.ui.model

import app.home.viewstate.RootView
import java.util.Locale

/**
 * Экраны, на которые ведут диплинки
 * @param value значение экрана в диплинке
 * @param availableInDemo признак доступности в демо-режиме
 * @param needSurveyCheck признак необходимости проверки опроса
 */
enum class DeepLinkScreen(
    val value: String,
    val availableInDemo: Boolean = true,
    val needSurveyCheck: Boolean = false,
) {

    /**
     * Values are compared after lowercasing the input, so they must stay lowercase and unique. On
     * a duplicate, firstOrNull returns the earlier constant.
     */
    CATALOG("cat", availableInDemo = true, needSurveyCheck = true),
    CART("cart", availableInDemo = false, needSurveyCheck = true),
    REPORTS("rep", availableInDemo = false, needSurveyCheck = true),
    ORDERS("ord", availableInDemo = false, needSurveyCheck = true),
    PROFILE("prof", availableInDemo = false, needSurveyCheck = true),
    AVOCADO_CLUB("club", availableInDemo = true, needSurveyCheck = true),
    LOYALTY("loy", availableInDemo = false, needSurveyCheck = true),
    CONTACT_US("contactus", availableInDemo = false, needSurveyCheck = false),
    HONEST_SIGN("cz", availableInDemo = false, needSurveyCheck = false),
    ORDER_TEMPLATES("templ", availableInDemo = false, needSurveyCheck = false),
    BARCODE_SEARCH("barcode", availableInDemo = false, needSurveyCheck = false),
    ORDERS_HISTORY("histor", availableInDemo = false, needSurveyCheck = true),

    UNKNOWN("");

    companion object {
        /**
         * Сопоставляет значение строки с соответствующим экземпляром [DeepLinkScreen], иначе возвращает
         * экземпляр [DeepLinkScreen.UNKNOWN].
         * @param value значение строки для сопоставления
         * @return соответствующий [DeepLinkScreen] или [DeepLinkScreen.UNKNOWN], если соответствующий [DeepLinkScreen] не существует
         */
        fun fromValue(value: String?): DeepLinkScreen {
            // Lowercased with Locale.ROOT, so "CART" gives CART. Null or unmatched input gives
            // UNKNOWN.
            return entries.firstOrNull { it.value == value?.lowercase(Locale.ROOT) } ?: UNKNOWN
        }
    }

    /**
     * Вкладка нижнего меню, соответствующая экрану
     * @return Возвращает вкладку нижнего меню или null для [UNKNOWN]
     */
    val bottomNavTab: RootView.BottomNavTab?
        get() = when (this) {
            // The when has no else branch, so a new constant will not compile until it is given a
            // tab. UNKNOWN is the only screen without one. Several screens share TAB_PROFILE or
            // TAB_MAIN.
            CATALOG -> RootView.BottomNavTab.TAB_CATALOG
            CART -> RootView.BottomNavTab.TAB_CART
            REPORTS -> RootView.BottomNavTab.TAB_PROFILE
            ORDERS -> RootView.BottomNavTab.TAB_ORDERS
            PROFILE -> RootView.BottomNavTab.TAB_PROFILE
            AVOCADO_CLUB, LOYALTY, CONTACT_US, BARCODE_SEARCH -> RootView.BottomNavTab.TAB_MAIN
            HONEST_SIGN -> RootView.BottomNavTab.TAB_PROFILE
            ORDER_TEMPLATES -> RootView.BottomNavTab.TAB_PROFILE
            UNKNOWN -> null
            ORDERS_HISTORY -> RootView.BottomNavTab.TAB_ORDERS
        }
}
