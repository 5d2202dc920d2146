package gb.cydatra.pro.ui.model

import java.util.Locale

/**
 * Группы, на которые ведут диплинки
 * @param value значение группы в диплинке
 */
enum class DeepLinkGroup(val value: String) {
    AVOCADO("avocado"),
    PROMOTIONS("stocks"),
    NEW_PRODUCT("new_product"),
    FAVORITES("favour"),
    SPECIAL_OFFERS("special_offers"),
    BESTSELLERS("on_trend"),
    UNKNOWN("");

    companion object {
        /**
         * Сопоставляет значение строки с соответствующим экземпляром [DeepLinkGroup], иначе возвращает
         * экземпляр [DeepLinkGroup.UNKNOWN].
         * @param value значение строки для сопоставления
         * @return соответствующий [DeepLinkGroup] или [DeepLinkGroup.UNKNOWN], если соответствующий [DeepLinkGroup] не существует
         */
        fun fromValue(value: String?): DeepLinkGroup {
            // Input is lowercased with Locale.ROOT, so "Stocks" gives PROMOTIONS. Constant values
            // must stay lowercase to be reachable. Null or unmatched input gives UNKNOWN.
            return entries.firstOrNull { it.value == value?.lowercase(Locale.ROOT) } ?: UNKNOWN
        }
    }
}
