/*
 * One bonus history entry whose type separates accruals from write-offs, plus an UNDEFINED case.
 */
package gb.cydatra.pro.domain.model.loyaltysystem

import java.util.UUID

data class BonusHistoryItem(
    val id: String = UUID.randomUUID().toString(),
    val amount: Int,
    val description: String,
    val date: String,
    val type: Type
) {
    enum class Type {
        ACCRUAL, WRITE_OFF, UNDEFINED
    }
}
