/*
 * Lists the deep link kinds the app recognises. Each one has a lowercase key and flags for whether
 * it needs the catalog, whether it works in demo mode and whether it needs a survey check.
 * bottomNavTab gives the bottom tab a link belongs to, or null. fromValue maps a raw key to an
 * entry without regard to case and falls back to UNKNOWN.
 */
package gb.cydatra.pro.ui.model

import app.home.viewstate.RootView

enum class DeepLinkAction(
    val value: String,
    val needCatalog: Boolean = false,
    val availableInDemo: Boolean = true,
    val needSurveyCheck: Boolean = false
) {
    PRODUCT("prd", true),
    PRODUCT_REVIEW("eval", true),
    /**
     * Positional flags: needs the catalog, not available in demo mode, needs a survey check.
     */
    ADD_TO_CART("cart", true, false, true),
    PRODUCTS_GROUP_MAIN_SCREEN("main", true, needSurveyCheck = true),
    PRODUCTS_GROUP("grp", true, needSurveyCheck = true),
    STORY("hist", availableInDemo = false),
    SCREEN("screen", needSurveyCheck = true),
    REPORT("report", availableInDemo = false, needSurveyCheck = true),
    AVOCADO_CLUB_ARTICLE("news", needSurveyCheck = true),
    PROMOTION("promo", true, needSurveyCheck = true),
    PRODUCTS_SELECTION("select", true, needSurveyCheck = true),
    SURVEY("survey"),
    /**
     * Fallback for any key that no other entry matches.
     */
    UNKNOWN("");

    val bottomNavTab: RootView.BottomNavTab?
        get() = when (this) {
            PRODUCT,
            PRODUCT_REVIEW,
            PRODUCTS_GROUP_MAIN_SCREEN,
            STORY,
            AVOCADO_CLUB_ARTICLE,
            PRODUCTS_SELECTION -> RootView.BottomNavTab.TAB_MAIN

            ADD_TO_CART -> RootView.BottomNavTab.TAB_CART

            PRODUCTS_GROUP,
            PROMOTION -> RootView.BottomNavTab.TAB_CATALOG

            REPORT -> RootView.BottomNavTab.TAB_PROFILE

            // These three belong to no bottom tab.
            SCREEN, SURVEY, UNKNOWN -> null
        }

    companion object {
        /**
         * Null input leaves lower null, which matches no entry, so the result is UNKNOWN. For
         * example, "PRD" lowercases to "prd" and gives PRODUCT.
         */
        fun fromValue(value: String?): DeepLinkAction {
            val lower = value?.lowercase()
            return entries.firstOrNull { it.value == lower } ?: UNKNOWN
        }
    }
}
