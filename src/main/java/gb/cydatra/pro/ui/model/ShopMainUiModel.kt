/*
 * Immutable display record for one shop, with partner identity and logo, demo and selection flags,
 * and an integer order.
 */
package gb.cydatra.pro.ui.model

data class ShopMainUiModel(
    val reference: String,
    val isDemo: Boolean,
    val name: String,
    val partnerCode: Int,
    val partnerName: String,
    val partnerLogo: String,
    val isSelected: Boolean,
    val order: Int
)
