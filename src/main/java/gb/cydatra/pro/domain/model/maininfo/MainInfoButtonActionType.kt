/*
 * Maps action strings to enum entries, and fromValue always returns an entry.
 */
package gb.cydatra.pro.domain.model.maininfo

enum class MainInfoButtonActionType(val value: String) {

    OPEN_BROWSER("ПереходПоСсылкеСОткрытиемБраузера"),
    OPEN_WEBVIEW("ПереходПоСсылкеСОткрытиемВебВью"),
    OPEN_MENU("ПерейтиВПунктМенюКабинета"),
    OPEN_PRODUCT("ОткрытьКарточкуТовара"),
    OPEN_CATALOG_GROUP("ПерейтиВКаталогВГруппуТоваров"),
    OPEN_STORY("ОткрытьИсторию"),
    REVIEW_PRODUCT("ОценитьТовар"),
    OPEN_PRODUCTS("ОткрытьСписокТоваров"),
    CLOSE("ЗакрытьОкно");

    companion object {

        /**
         * Requires an exact match on value, so null or any unknown string returns CLOSE and
         * callers never get null.
         */
        fun fromValue(value: String?): MainInfoButtonActionType =
            entries.firstOrNull { it.value == value } ?: CLOSE

    }

}
