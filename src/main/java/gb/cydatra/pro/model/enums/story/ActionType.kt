/*
 * Maps Cyrillic action labels to ActionType constants through fromString, so that all nine listed
 * labels get their own constant and every other string becomes OTHER.
 */
package gb.cydatra.pro.model.enums.story

enum class ActionType {
    OPEN_ACTION,
    OPEN_GOOD,
    ADD_CART_GOODS,
    ADD_AND_OPEN_CART_GOODS,
    OPEN_CATALOG_WITH_FILTER,
    OPEN_CATALOG,
    SHARE_APP,
    OPEN_WEB_VIEW,
    OPEN_BROWSER,
    OTHER;

    companion object {
        @JvmStatic
        fun fromString(string: String): ActionType {
            // Matching is exact and case-sensitive, so a label with extra spaces or different
            // casing falls to OTHER rather than throwing.
            return when (string) {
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
