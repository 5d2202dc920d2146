/*
 * Draws one product row in the search suggestions: an image, a one-line name and a price block. A
 * tap anywhere on the row hands the model to onProductClick. The price block compares
 * priceWithSale with price. When the sale price is lower, the old price is shown struck through
 * above the current price, and the current price uses the sale color. Otherwise a taller spacer
 * (21dp instead of 5dp) takes the place of the old-price line, so the current price keeps roughly
 * the same vertical position.
 */
package search.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import gb.cydatra.pro.ui.model.search.SuggestsUiModel
import gb.cydatra.pro.utils.getPrice
import app.theme.ThemeAccessor
import app.image.AppAsyncImage
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.placeholder
import app.res.DrawableRes
import app.theme.appFontFamily

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun SuggestProduct(
    model: SuggestsUiModel.Product,
    onProductClick: (SuggestsUiModel.Product) -> Unit
) {
    // clickable comes before padding, so the touch area includes the padding around the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onProductClick.invoke(model) }
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed 56dp square. The placeholder drawable shows while the image URL loads or when it
        // is missing.
        AppAsyncImage(
            modifier = Modifier.size(56.dp),
            model = model.imageUrl,
            placeholder = placeholder(DrawableRes.product_placeholder),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Long names are cut to one line with an ellipsis.
            Text(
                text = model.name,
                color = ThemeAccessor.colors.primaryText,
                fontSize = 13.sp,
                fontFamily = appFontFamily,
                letterSpacing = 0.5.sp,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // For example, price 100 and priceWithSale 80 mean the product is on sale. Equal
                // prices, or a sale price above the regular price, count as not on sale.
                val isOnSale = model.priceWithSale < model.price
                // A discounted product also shows its old price struck through
                if (isOnSale) {
                    Spacer(modifier = Modifier.height(5.dp))
                    // The old price is formatted without a currency argument, while the current
                    // price below passes model.unit.
                    val defaultPrice = getPrice(model.price)
                    Text(
                        text = defaultPrice,
                        color = ThemeAccessor.colors.secondaryText,
                        fontSize = 12.sp,
                        fontFamily = appFontFamily,
                        textDecoration = TextDecoration.LineThrough,
                        lineHeight = 12.sp,
                    )
                } else {
                    Spacer(modifier = Modifier.height(21.dp))
                }
                Text(
                    text = getPrice(
                        price = model.priceWithSale,
                        currency = model.unit
                    ),
                    color = if (isOnSale) ThemeAccessor.colors.salePrice else ThemeAccessor.colors.regularPrice,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    lineHeight = 16.sp,
                )
            }
        }
    }
}
