package gb.cydatra.pro.domain.model

import gb.cydatra.pro.domain.model.ContractLimits.Data as ContractLimit

/**
 * avocado may be null; contractLimits is required but may be empty.
 */
data class Widget (
    val isAvocado: Boolean,
    val contractLimits: List<ContractLimit>,
    val avocado: Avocado?,
)

/** The avocado club's plan and fact that the main screen's widget shows. */
data class Avocado(
    val title: String,
    val titlePercent: String,
    val percent: Int,
    val plan: Int,
    val fact: Int,
)
