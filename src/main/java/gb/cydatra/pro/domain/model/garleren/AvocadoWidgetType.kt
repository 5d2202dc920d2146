/*
 * Maps server strings to widget kinds, defaulting to UNDEFINED.
 */
package gb.cydatra.pro.domain.model.garleren

enum class AvocadoWidgetType(val serverValue: String) {
    AVOCADO_1("ПрогрузкаАкций"),
    AVOCADO_2("ВыборкаАвокадо"),
    UNDEFINED("");

    companion object {
        /**
         * Returns the first entry with an exactly equal serverValue; null always yields UNDEFINED.
         */
        fun fromServerValue(value: String?): AvocadoWidgetType {
            return entries.firstOrNull { type -> type.serverValue == value } ?: UNDEFINED
        }
    }
}
