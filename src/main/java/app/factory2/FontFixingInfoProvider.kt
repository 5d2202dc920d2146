/*
 * Exposes the font fixing info read from the shop repository.
 */
package app.factory2

import gb.cydatra.pro.domain.model.FontFixingInfo
import repository.ShopApi

class FontFixingInfoProvider(private val shopRepository: ShopApi) {

    fun getFontFixingInfo(): FontFixingInfo = shopRepository.getFontFixingInfo()
}
