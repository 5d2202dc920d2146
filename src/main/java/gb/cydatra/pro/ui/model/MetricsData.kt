/*
 * Pairs a partner name, empty by default, with a screen label.
 */
package gb.cydatra.pro.ui.model

import gb.cydatra.pro.utils.UiLabel

data class MetricsData(
    val partnerName: String = "",
    val screen: UiLabel
)
