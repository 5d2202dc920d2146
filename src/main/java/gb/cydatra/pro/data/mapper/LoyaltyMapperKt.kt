/*
 * Converts loyalty-program API responses into domain models: assignments with progress bars, the
 * header with an optional banner, bonus history and goods article lists. Each response-level
 * function unwraps the nullable data field and passes it to per-item mappers, so a missing payload
 * becomes null or an empty list rather than an error. Group assignments recurse through the same
 * list mapper, and items without an action type are dropped at every level.
 */
package gb.cydatra.pro.data.mapper

import extensions.toColorIntOrNull
import extensions.toNumberOrZero
import extensions.toPercent
import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetLoyaltyAssignmentGoodsResponse
import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetLoyaltyAssignmentsResponse
import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetLoyaltyAssignmentsResponse.Assignments.Assignment.ActionType
import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetLoyaltyBonusesHistoryResponse
import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetLoyaltyHeaderResponse
import gb.cydatra.pro.domain.model.loyaltysystem.Assignment
import gb.cydatra.pro.domain.model.loyaltysystem.BonusHistoryItem
import gb.cydatra.pro.domain.model.loyaltysystem.BonusesHistory
import gb.cydatra.pro.domain.model.loyaltysystem.LoyaltyHeaderInfo
import gb.cydatra.pro.domain.model.loyaltysystem.ProgressBar
import kotlin.math.abs

/**
 * Returns null when the action type is absent, which lets toAssignments drop such items.
 */
fun GetLoyaltyAssignmentsResponse.Assignments.Assignment.toAssignment(): Assignment? {
    val actionType = actionType ?: return null
    // The completion percent is clamped to 0..100 before conversion, so 130 becomes 100 and -5
    // becomes 0; the server's total becomes the progress bar's total.
    return Assignment(
        title = title.orEmpty(),
        description = description,
        backgroundColorHex = backgroundColorHex,
        bonusesLabel = bonusesLabel,
        progressBar = toProgressBar(
            progressBarTarget = progressBar,
            completionPercent = completionPercent?.coerceIn(0F, 100F),
            completionTerm = completionTerm,
            completed = completed,
            target = total,
        ),
        type = when (actionType) {
            ActionType.OPEN_REPORT -> Assignment.Type.Report(url.orEmpty())
            ActionType.OPEN_PRODUCTS_LIST -> Assignment.Type.Products(id.orEmpty())
            // Sub-assignments go back through toAssignments; a null sub-list gives an empty group,
            // and sub-items lacking an action type are dropped.
            ActionType.OPEN_GROUP -> Assignment.Type.Group(subAssignments = subAssignments.toAssignments().orEmpty())
        },
    )
}

/**
 * Maps one threshold of a multi-target progress bar; the percent goes through toNumberOrZero and
 * missing labels become empty strings.
 */
fun GetLoyaltyAssignmentsResponse.Assignments.Assignment.ProgressBarTarget.toProgressTarget(): ProgressBar.Type.MultipleTarget.Target {
    return ProgressBar.Type.MultipleTarget.Target(
        targetPercent = completionPercent.toNumberOrZero(),
        target = target.orEmpty(),
        reward = reward.orEmpty(),
    )
}

/**
 * Picks the bar kind from the target list: null or empty gives SingleTarget, otherwise
 * MultipleTarget with each entry mapped in server order.
 */
fun toProgressBar(
    progressBarTarget: List<GetLoyaltyAssignmentsResponse.Assignments.Assignment.ProgressBarTarget>?,
    completionPercent: Float?,
    completionTerm: String?,
    completed: String?,
    target: String?,
): ProgressBar {
    return ProgressBar(
        completionPercent = completionPercent.toPercent(),
        completionTerm = completionTerm,
        completed = completed,
        total = target,
        type = if (progressBarTarget.isNullOrEmpty()) {
            ProgressBar.Type.SingleTarget
        } else {
            ProgressBar.Type.MultipleTarget(progressBarTarget.map { it.toProgressTarget() })
        },
    )
}

/**
 * Drops null entries and entries that toAssignment rejects; a null list stays null rather than
 * becoming empty.
 */
fun List<GetLoyaltyAssignmentsResponse.Assignments.Assignment?>?.toAssignments(): List<Assignment>? {
    return this?.mapNotNull { item -> item?.toAssignment() }
}

fun GetLoyaltyAssignmentsResponse.Assignments.toAssignmentList(): List<Assignment>? {
    return assignments.toAssignments()
}

/**
 * A missing data block or assignment list collapses into an empty list.
 */
fun GetLoyaltyAssignmentsResponse.toAssignmentListFromResponse(): List<Assignment> {
    return data?.toAssignmentList().orEmpty()
}

fun GetLoyaltyHeaderResponse.HeaderInfo.Banner.toBanner(): LoyaltyHeaderInfo.Banner {
    return LoyaltyHeaderInfo.Banner(
        title = title.orEmpty(),
        tag = tag,
        body = body.orEmpty(),
        image = image,
        backgroundColorHex = backgroundColorHex.orEmpty(),
        icon = icon
    )
}

/**
 * The banner is kept only when title and body exist and the background colour string parses with
 * toColorIntOrNull; otherwise the header carries no banner.
 */
fun GetLoyaltyHeaderResponse.HeaderInfo.toLoyaltyHeaderInfo(): LoyaltyHeaderInfo {
    val banner = banner
        ?.takeIf { banner ->
            banner.title != null && banner.body != null &&
                    banner.backgroundColorHex?.toColorIntOrNull() != null
        }
        ?.toBanner()
    return LoyaltyHeaderInfo(
        bonusesAmount = bonusesAmount.toNumberOrZero(),
        assignmentsAmount = assignmentsAmount,
        banner = banner,
        rulesUrl = rulesUrl.orEmpty(),
        moreInfoUrl = moreInfoUrl.orEmpty(),
        isLoyaltyAvailable = isLoyaltyAvailable ?: false,
        errorText = errorText.orEmpty()
    )
}

fun GetLoyaltyHeaderResponse.toLoyaltyHeaderInfoFromResponse(): LoyaltyHeaderInfo? {
    return data?.toLoyaltyHeaderInfo()
}

/**
 * The kind comes from the sign of the amount and the stored amount is its absolute value, so -150
 * gives WRITE_OFF with 150 and 200 gives ACCRUAL with 200; null or zero give UNDEFINED.
 */
fun GetLoyaltyBonusesHistoryResponse.BonusesHistory.BonusHistoryItem.toBonusHistoryItem(): BonusHistoryItem {
    val type = when {
        bonusesAmount == null -> BonusHistoryItem.Type.UNDEFINED
        bonusesAmount > 0 -> BonusHistoryItem.Type.ACCRUAL
        bonusesAmount < 0 -> BonusHistoryItem.Type.WRITE_OFF
        else -> BonusHistoryItem.Type.UNDEFINED
    }
    return BonusHistoryItem(
        amount = abs(bonusesAmount.toNumberOrZero()),
        description = description.orEmpty(),
        date = date.orEmpty(),
        type = type,
    )
}

/**
 * Null history entries are skipped; the button flag defaults to false.
 */
fun GetLoyaltyBonusesHistoryResponse.BonusesHistory.toBonusesHistory(): BonusesHistory {
    return BonusesHistory(
        bonusesHistory = bonusesHistory?.filterNotNull()?.map { it.toBonusHistoryItem() }.orEmpty(),
        isButtonVisible = isButtonVisible ?: false,
    )
}

fun GetLoyaltyBonusesHistoryResponse.toBonusesHistoryFromResponse(): BonusesHistory? {
    return data?.toBonusesHistory()
}

/**
 * Null data or a null article list gives an empty list.
 */
fun GetLoyaltyAssignmentGoodsResponse.toGoodsArticles(): List<String> {
    return data?.goodsArticles.orEmpty()
}
