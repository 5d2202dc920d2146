/*
 * Maps textual action names from story page data to a fixed set of action kinds, with OTHER as the
 * catch-all.
 */
package gb.cydatra.pro.domain.model.story

enum class ActionStoryPageType {
    OPEN_ACTION,
    OPEN_GOOD,
    ADD_CART_GOODS,
    ADD_AND_OPEN_CART_GOODS,
    OPEN_CATALOG_WITH_FILTER,
    OPEN_CATALOG,
    SHARE_APP,
    OPEN_WEB_VIEW,
    OPEN_BROWSER,
    /**
     * Fallback for any value fromString does not recognise, including null.
     */
    OTHER;

    companion object {
        @JvmStatic
        fun fromString(str: String?): ActionStoryPageType {
            // Matching is exact and case-sensitive; null, an empty string or any unlisted text
            // yields OTHER, so callers never get null.
            return when (str) {
                "ОткрытьАкцию" -> OPEN_ACTION
                "ОткрытьКарточкуТовара" -> OPEN_GOOD
                "ПоложитьВКорзинуМассивТоваров" -> ADD_CART_GOODS
                "ПоложитьВКорзинуМассивТоваровИПерейтиВКорзину" -> ADD_AND_OPEN_CART_GOODS
                "ПерейтиВКаталогСФильтрациейПоМассивуТоваров" -> OPEN_CATALOG_WITH_FILTER
                "ПерейтиВКаталогВГруппуТоваров" -> OPEN_CATALOG
                "ПоделитьсяПриложением" -> SHARE_APP
                "ПерейтиПоСсылкеСОткрытиемВебВью" -> OPEN_WEB_VIEW
                "ПерейтиПоСсылкеСОткрытиемБраузера" -> OPEN_BROWSER
                else -> OTHER
            }
        }
    }
}
