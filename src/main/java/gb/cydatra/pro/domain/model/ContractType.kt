/*
 * Separates a known contract type, carrying colour resource ids, from Unknown.
 */
package gb.cydatra.pro.domain.model

sealed class ContractType {

    data class Known(
        val type: Int,
        val backColorResId: Int,
        val textColorResId: Int
    ) : ContractType()

    data object Unknown : ContractType()
}
