package gb.cydatra.pro.domain.model

/**
 * avocado may be null; contractLimits is required but may be empty.
 */
data class Widget (
    val isAvocado: Boolean,
    val contractLimits: List<ContractLimit>,
    val avocado: Avocado?,
)
