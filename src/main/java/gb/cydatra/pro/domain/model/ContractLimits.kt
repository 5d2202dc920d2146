/*
 * Holds limit rows plus a report URL; amounts, limits and titles are kept as strings, and only
 * percent is numeric.
 */
package gb.cydatra.pro.domain.model

data class ContractLimits(
    val data: List<Data>,
    val reportUrl: String
) {
    data class Data(
        val name: String,
        val percent: Int,
        val limit: String,
        val availableSum: String,
        val dataPresentation: String,
        val availableTitle: String,
        val limitTitle: String
    )
}
