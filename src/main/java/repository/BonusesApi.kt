package repository

import gb.cydatra.pro.domain.model.loyaltysystem.Assignment
import gb.cydatra.pro.domain.model.loyaltysystem.BonusesHistory
import gb.cydatra.pro.domain.model.loyaltysystem.LoyaltyHeaderInfo
import gb.cydatra.pro.domain.model.loyaltysystem.PointsForRedeem

/**
 * The loyalty programme (LoyaltyRepository). Kotlin, as its callers call it as suspending and by
 * named arguments, which a Java interface can't declare; BonusesApi.java is its compiled form.
 */
interface BonusesApi {
    /** The articles of the goods of an assignment. */
    suspend fun getLoyaltyAssignmentGoods(assignmentId: String): List<String>

    suspend fun loadBonusesHistory(page: Int, pageSize: Int = 20): BonusesHistory?

    suspend fun loadBonusesSummary(): PointsForRedeem

    suspend fun getLoyaltyHeader(): LoyaltyHeaderInfo?

    /** The assignments: all of them without a parent id, else those under it. */
    suspend fun getLoyaltyAssignments(parentId: String?): List<Assignment>
}
