/*
 * Builds the domain PointsForRedeem from the response data, converting the bonus amounts with
 * NumberConverter.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.loyaltysystem.GetPointsForRedeemResponse
import gb.cydatra.pro.domain.model.loyaltysystem.PointsForRedeem
import util.NumberConverter

/**
 * message comes from the caller, not from Data. goodsForBonuses is passed on unchanged, and a
 * missing isBonusesEnough reads as false.
 */
fun GetPointsForRedeemResponse.Data.toPointsForRedeem(message: String): PointsForRedeem {
    return PointsForRedeem(
        totalBonuses = NumberConverter.convert(totalBonuses),
        goodsForBonuses = goodsForBonuses,
        availableBonuses = NumberConverter.convert(availableBonuses),
        isBonusesEnough = isBonusesEnough ?: false,
        message = message
    )
}
