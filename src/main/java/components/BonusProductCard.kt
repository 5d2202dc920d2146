/*
 * Draws one bonus product as a rounded, bordered, clickable row. The image sits on the left, and a
 * column on the right holds the name above a price line and a gift count badge. A tap passes the
 * whole Bonus back through onProductClick. The private Gift label shows as text the count it
 * receives.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gb.cydatra.pro.domain.model.cart.Bonus
import ui.modifier.appClickable
import price.ProductPriceOld
import productcard.ProductImage
import gb.cydatra.pro.R
import theme.AppFontFamily
import theme.AppTheme

/**
 * The padding parameter is never used as spacing: it only sets the image's width and height.
 */
@Composable
fun BonusProductCard(
    modifier: Modifier = Modifier,
    padding: Dp,
    bonus: Bonus,
    onProductClick: (Bonus) -> Unit,
) {
    // Background and border are applied before padding, so the 8dp gap lies inside the 12dp
    // rounded border.
    Row(
        modifier
            .background(AppTheme.colors.base.surface, RoundedCornerShape(12.dp))
            .border(1.dp, AppTheme.colors.border, RoundedCornerShape(12.dp))
            .padding(8.dp)
            .appClickable(false) { onProductClick(bonus) }
    ) {
        // showEcoTag is taken from isFrozen, and the rating is shown over the image.
        ProductImage(
            modifier = Modifier.size(padding),
            imageUrl = bonus.imageUrl,
            showEcoTag = bonus.isFrozen,
            rating = bonus.ratingAverage,
        )
        // A 4dp gap separates the image from the text column.
        Spacer(modifier = Modifier.width(4.dp))
        // SpaceBetween pins the name to the top and the price row to the bottom of the column's
        // height.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) gives the name all height the price row does not use, and Ellipsis marks
            // text cut off by that height, since no line limit is set.
            Text(
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                text = bonus.name,
            )
            // Keeps at least 8dp between the name and the price row when the name fills its space.
            Spacer(modifier = Modifier.height(8.dp))
            // SpaceBetween with center alignment keeps the badge at the right end, level with the
            // price.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The price takes the remaining width through its weight, so the badge keeps its
                // natural width. priceWithSale is passed as oldPrice.
                ProductPriceOld(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(0.dp),
                    price = bonus.price,
                    oldPrice = bonus.priceWithSale,
                    unit = bonus.unit
                )
                // The count is converted with toInt before formatting, so the badge shows a whole
                // number.
                Gift(text = bonus.count.toInt().toString())
            }
        }
    }
}

// Bordered label with a gift icon and the number of gifted items.
@Composable
private fun Gift(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The border follows the content's own size because of wrapContentSize.
    Row(
        modifier
            .wrapContentSize()
            .border(1.dp, AppTheme.colors.border, RoundedCornerShape(6.dp)),
        horizontalArrangement = Arrangement.Center,
    ) {
        // A null contentDescription makes the icon decorative, so accessibility services skip it
        // and only the number is announced.
        Icon(
            modifier = Modifier
                .size(24.dp),
            painter = painterResource(R.drawable.gift),
            tint = AppTheme.colors.base.icon,
            contentDescription = null
        )
        // The 25sp line height makes the number about as tall as the 24dp icon.
        Text(
            color = AppTheme.colors.text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
            lineHeight = 25.sp,
            text = text,
        )
        // No padding modifier is set, so this trailing spacer is the only gap between the number
        // and the right border.
        Spacer(modifier = Modifier.width(4.dp))
    }
}
