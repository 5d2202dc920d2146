/*
 * Maps server strings to section kinds, with UNDEFINED for anything unmatched.
 */
package gb.cydatra.pro.domain.model.garleren

enum class AvocadoSectionType(val serverValue: String) {
    WEBVIEW("Вебвью"),
    NEWS("Новости"),
    STORIES("Истории"),
    STORY("История"),
    PRODUCTS("Товары"),
    ORDER_TEMPLATES("ШаблоныЗаказов"),
    UNDEFINED("");

    companion object {
        /**
         * Exact, case-sensitive search over entries; null or any unmatched value falls back to
         * UNDEFINED.
         */
        fun fromServerValue(value: String?): AvocadoSectionType {
            return entries.firstOrNull { type -> type.serverValue == value } ?: UNDEFINED
        }
    }
}
