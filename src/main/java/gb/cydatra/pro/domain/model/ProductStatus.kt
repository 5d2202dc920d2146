/*
 * Maps status strings to constants, with UNKNOWN as the fallback.
 */
package gb.cydatra.pro.domain.model

enum class ProductStatus(val serverValue: String) {

    COLLECTED("Набрано"),
    PARTLY_COLLECTED("ЧастичноНабрано"),
    NOT_AVAILABLE("НетВНаличии"),
    ORDERED("Заказано"),
    UNKNOWN("");

    companion object {
        fun byServerValue(serverValue: String?): ProductStatus {
            // Scans in declaration order, so the first match wins; null or any unmatched string
            // gives UNKNOWN.
            return values().firstOrNull { it.serverValue == serverValue } ?: UNKNOWN
        }
    }
}
