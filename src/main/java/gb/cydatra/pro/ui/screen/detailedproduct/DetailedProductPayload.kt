package gb.cydatra.pro.ui.screen.detailedproduct

import android.os.Parcelable
import gb.cydatra.pro.domain.model.ProductSection
import kotlinx.parcelize.Parcelize

/**
 * Аргументы экрана товара. Параметры:
 *  - [article] — артикул товара
 *  - [section] — секция товара
 *  - [forBonuses] — экран открыт для товара бонусов
 *  - [fromPromo] — экран открыт из промо
 */
@Parcelize
data class DetailedProductPayload(
    val article: String,
    val section: ProductSection?,
    val forBonuses: Boolean = false,
    val fromPromo: Boolean = false,
) : Parcelable
