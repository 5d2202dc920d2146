/*
 * Builds the small text badges on a product card. ProductCardTags asks getPriorityTags for the
 * list and stacks one ProductCardTag per entry in a column with 2 dp gaps. getPriorityTags returns
 * either a single string-resource tag or, in order, a discount, a promotion text and a bestseller
 * tag. It is composable because it reads string resources.
 */
package productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gb.cydatra.pro.R
import app.theme.OneUI
import app.theme.ThemeAccessor
import gb.cydatra.pro.domain.model.goods.Product
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Draws one tag as a pill, since RoundedCornerShape(50) rounds each corner by half the shorter
 * side; numeric tags use 12 sp text and others 10 sp, with the line height fixed at 12 sp.
 */
@Composable
fun ProductCardTag(
    modifier: Modifier = Modifier,
    tag: UiTag,
    ) {
    Box(
        modifier = modifier
            .background(ThemeAccessor.colors.palette.tagBackground, RoundedCornerShape(50))
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = tag.text,
            maxLines = 1,
            overflow = TextOverflow.Clip,
            fontSize = if (tag.isNumber) 12.sp else 10.sp,
            lineHeight = 12.sp,
            letterSpacing = 0.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = OneUI.fontFamily,
            color = ThemeAccessor.colors.palette.tagText,
        )
    }
}

@Composable
fun ProductCardTags(
    product: Product,
    showSmartProTag: Boolean,
    ) {
    val tags = product.getPriorityTags(showSmartProTag)
    
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        tags.forEach { tag ->
            ProductCardTag(tag = tag)
        }
    }
}

@Composable
fun Product.getPriorityTags(
    showSmartProTag: Boolean,
): List<UiTag> {
    val tags = mutableListOf<UiTag>()
    
    // The Smart Pro tag is shown alone
    if (showSmartProTag) {
        tags.add(UiTag(stringResource(R.string.smart_pro_tag)))
        return tags
    }

    // A discount tag needs priceWithSale below price; showDiscountInRub chooses an amount taken
    // from sale, otherwise a percentage.
    if (priceWithSale < price) {
        if (showDiscountInRub) {
            // toInt truncates toward zero, so a sale of 0.7 becomes 0 and adds no tag.
            sale.toInt().takeIf { it > 0 }?.let { discount ->
                tags.add(UiTag(stringResource(R.string.product_card_discount_tag_template, discount.toString()), true))
            }
        } else {
            // Example: sale 150 and price 1000 give 15.0, which rounds to 15 and shows as -15%;
            // anything under 0.5% rounds to 0 and is dropped.
            val discountPercent = (sale / price * 100).roundToInt()
            if (discountPercent > 0) {
                tags.add(UiTag(String.format(Locale.getDefault(), "-%d%%", discountPercent), true))
            }
        }
    }
    
    // Null or empty promotion text adds nothing.
    promotionDesc?.takeIf { it.isNotEmpty() }?.let {
        tags.add(UiTag(it))
    }
    
    // The bestseller tag is added only when fewer than two tags exist, so the list never grows
    // past two entries.
    if (tags.size < 2 && bestseller) {
        tags.add(UiTag(stringResource(R.string.bestseller_tag)))
    }
    
    return tags
}
