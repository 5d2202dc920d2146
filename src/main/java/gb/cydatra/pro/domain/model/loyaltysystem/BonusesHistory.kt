/*
 * Pairs bonus history items with a flag for whether a button is shown.
 */
package gb.cydatra.pro.domain.model.loyaltysystem

data class BonusesHistory(
    val bonusesHistory: List<BonusHistoryItem>,
    val isButtonVisible: Boolean,
)
