/*
 * Turns exact Cyrillic labels into the menu actions a main-info button can trigger, and
 * MainInfoButtonData holds one of these values in menuItem.
 */
package gb.cydatra.pro.domain.model.maininfo

enum class MainInfoMenuActionType {
    MENU_ITEM_NOTIFICATIONS,
    MENU_ITEM_SHARE_APP,
    MENU_ITEM_REVIEW_APP,
    MENU_ITEM_BALANCE,
    MENU_ITEM_REPORTS,
    OTHER;

    companion object {

        /**
         * Java callers can use this as a static method. Matching is exact and case-sensitive, so
         * null, an empty string or a label with a trailing space returns OTHER instead of
         * throwing.
         */
        @JvmStatic
        fun fromString(string: String?): MainInfoMenuActionType =
            when(string) {
                "Уведомления"           -> MENU_ITEM_NOTIFICATIONS
                "ПоделитьсяСДругом"     -> MENU_ITEM_SHARE_APP
                "ОценитьПриложение"     -> MENU_ITEM_REVIEW_APP
                "МойБаланс"             -> MENU_ITEM_BALANCE
                "Отчёты"                -> MENU_ITEM_REPORTS
                else                    -> OTHER
            }
    }
}
