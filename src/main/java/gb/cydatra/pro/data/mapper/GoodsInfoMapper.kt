/*
 * Builds a GoodsInfo by mapping each data container entry, and inside it each nutrient, parameter,
 * multiline parameter and photo list, into domain types. A null list at either level becomes an
 * empty list, so the result never holds null collections.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.GoodInfoResponse
import gb.cydatra.pro.domain.model.GoodInfoNutrients
import gb.cydatra.pro.domain.model.GoodInfoParam
import gb.cydatra.pro.domain.model.PhotoWithPreview
import gb.cydatra.pro.domain.model.catalog.GoodsInfo

fun GoodInfoResponse.Data.toGoodsInfoData(): GoodsInfo.Data {
    val nutrients = nutrients?.map { it.toNutrients() }.orEmpty()
    val params = params?.map { it.toParam() }.orEmpty()
    val multilineParams = multilineParams?.map { it.toParam() }.orEmpty()
    // Each photo URL serves as both the full image and its preview.
    val photos = photos?.map { PhotoWithPreview(it, it) }.orEmpty()

    return GoodsInfo.Data(
        nutrients = nutrients,
        params = params,
        multilineParams = multilineParams,
        photos = photos
    )
}

fun GoodInfoNutrients.toNutrients() =
    GoodsInfo.Nutrients(name = name, count = count, unit = unit)

fun GoodInfoParam.toParam() =
    GoodsInfo.Param(name = name, value = value)

fun GoodInfoResponse.toGoodsInfo(): GoodsInfo {
    val dataContainer = this.dataContainer?.map { it.toGoodsInfoData() }.orEmpty()

    return GoodsInfo(dataList = dataContainer)
}
