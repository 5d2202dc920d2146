/*
 * Bundles one goods entry's DTO with its parameter lists, nutrients, image strings, favourite flag
 * and HTML text in one immutable value.
 */
package gb.cydatra.pro.domain.model

import gb.cydatra.pro.domain.model.catalog.GoodsInfo
import gb.cydatra.pro.domain.legacy.dto.GoodsDTO

/**
 * Every field has a default, so GoodsFullInfo() yields an empty instance with a null DTO and false
 * favourite state.
 */
data class GoodsFullInfo(
    val goodsDto: GoodsDTO? = null,
    val params: List<GoodsInfo.Param> = listOf(),
    val multipleParams: List<GoodsInfo.Param> = listOf(),
    val nutrients: List<GoodsInfo.Nutrients> = listOf(),
    val images: List<String> = listOf(),
    val currentIsFavoriteState : Boolean = false,
    val htmlText: String = "",
)
