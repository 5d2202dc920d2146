/*
 * Renders one order line as a Compose card. The top part shows a tag and image column beside the
 * article, weight, name and, outside the active-order mode, the product's catalogue price block.
 * Below it, a footer grid shows the price and the ordered and realised quantities and totals.
 * OrderProductCard takes every value from the OrderProductUiModel.Product it receives and hands
 * each footer line to TotalRow, which splits a row into label, count and sum columns of equal
 * weight that match the header row above them. The card holds no state of its own, so a tap only
 * passes the product back through onProductClick.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package productcard.variants

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.date.DateUtils
import app.image.AppAsyncImage
import app.theme.PrimaryFontFamily
import app.theme.SecondaryFontFamily
import app.theme.ThemeAccessor
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.placeholder
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import gb.cydatra.pro.utils.NumberFormatter
import gb.cydatra.pro.utils.PriceUtils
import gb.cydatra.pro.utils.getOrderProductTag
import orderdetails.OrderProductAdapter
import price.ProductPriceOld
import ui.modifier.appClickable
import java.util.Date

/**
 * isActive and isEditEnabled only decide whether the realisation line appears and which label it
 * carries, while mode picks the tag text and hides the price block in ACTIVE_ORDER mode.
 * onProductClick defaults to a no-op, so callers that omit it still get the click handling with no
 * effect.
 */
@Composable
fun OrderProductCard(
    isActive: Boolean,
    isEditEnabled: Boolean,
    mode: OrderProductAdapter.AdapterMode,
    product: OrderProductUiModel.Product,
    onProductClick: (OrderProductUiModel.Product) -> Unit = {}
) {
    // Clickable comes before padding, so the 16dp padded margin also receives taps, not just the
    // content inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .appClickable(onClick = { onProductClick(product) })
            .padding(16.dp)
    ) {
        Row(modifier = Modifier) {
            Column(
                modifier = Modifier.padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // An empty tag means this mode or product has no tag to show, and the bordered box
                // is skipped.
                val tag = product.getOrderProductTag(mode)
                if (tag.isNotEmpty()) {
                    Box(
                        modifier = Modifier.border(
                            1.dp,
                            ThemeAccessor.colors.border,
                            RoundedCornerShape(4.dp)
                        )
                    ) {
                        Text(
                            text = tag,
                            modifier = Modifier.padding(horizontal = 5.dp, vertical = 2.dp),
                            color = ThemeAccessor.colors.border,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = SecondaryFontFamily,
                            letterSpacing = 0.06.sp,
                            lineHeight = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                } else {
                    // Takes the tag box's place so the image sits near the same height whether or
                    // not a tag is drawn. The box is about 14sp line height plus 4dp vertical
                    // padding plus the border.
                    Spacer(modifier = Modifier.height(22.dp))
                }
                // The Glide placeholder drawable shows until product.photo loads, and this
                // placeholder call is why the file opts into ExperimentalGlideComposeApi.
                AppAsyncImage(
                    modifier = Modifier
                        .size(100.dp)
                        .align(Alignment.CenterHorizontally),
                    model = product.photo,
                    placeholder = placeholder(R.drawable.product_placeholder)
                )
            }
            // weight(1f) gives this column all the row width left after the image column, so long
            // names wrap inside it instead of pushing the image out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 4.dp, top = 12.dp, bottom = 12.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(R.string.article_number, product.article),
                        color = ThemeAccessor.colors.textSecondary,
                        fontSize = 12.sp,
                        fontFamily = PrimaryFontFamily,
                        lineHeight = 12.sp
                    )
                    // A null weight drops the weight text, leaving the article alone at the start
                    // of the SpaceBetween row. toFloat().toString() always yields a decimal point,
                    // for example 500 becomes "500.0".
                    product.productWeight?.let { weight ->
                        Text(
                            text = stringResource(
                                R.string.product_weight,
                                weight.toFloat().toString(),
                                product.productWeightUnit
                            ),
                            color = ThemeAccessor.colors.textSecondary,
                            fontSize = 12.sp,
                            fontFamily = PrimaryFontFamily,
                            lineHeight = 12.sp
                        )
                    }
                }
                Text(
                    text = product.name,
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = ThemeAccessor.colors.textPrimary,
                    fontSize = 15.sp,
                    fontFamily = PrimaryFontFamily,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The catalogue price block needs all three conditions: not the active-order mode,
                // not a bonus item, and a non-null nested product. The null check is what lets the
                // lines below read product.product's fields directly.
                if (mode != OrderProductAdapter.AdapterMode.ACTIVE_ORDER && !product.forBonuses && product.product != null) {
                    ProductPriceOld(
                        price = product.product.price,
                        oldPrice = product.product.priceWithSale,
                        unit = product.product.unit
                    )
                    // The promotion end date line is drawn only when the nested product has an
                    // actionEndDate.
                    product.product.actionEndDate?.let { date ->
                        Text(
                            text = actionEndDate(date),
                            color = ThemeAccessor.colors.textSecondary,
                            fontSize = 12.sp,
                            fontFamily = PrimaryFontFamily,
                            lineHeight = 16.sp
                        )
                    }
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
        ) {
            // Three equal weights, as in TotalRow, so the Quantity and Amount headers line up over
            // the count and sum columns of the rows beneath.
            Row(modifier = Modifier.fillMaxWidth()) {
                // Bonus items show the bare number because withCurrency is false for them.
                // Otherwise product.unit is passed as the currency.
                Text(
                    text = PriceUtils.getPrice(
                        product.price.toDouble(),
                        withCurrency = !product.forBonuses,
                        currency = product.unit
                    ),
                    modifier = Modifier.weight(1f),
                    color = ThemeAccessor.colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = PrimaryFontFamily,
                    letterSpacing = (-0.23).sp,
                    lineHeight = 22.sp
                )
                Text(
                    text = stringResource(R.string.quantity),
                    modifier = Modifier.weight(1f),
                    color = ThemeAccessor.colors.textSecondary,
                    fontSize = 12.sp,
                    fontFamily = PrimaryFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp
                )
                Text(
                    text = stringResource(R.string.amount),
                    modifier = Modifier.weight(1f),
                    color = ThemeAccessor.colors.textSecondary,
                    fontSize = 12.sp,
                    fontFamily = PrimaryFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp
                )
            }
            // The ordered line is always shown and always in the primary text color, using the
            // order count and total in the same columns as the realisation line.
            TotalRow(
                modifier = Modifier.padding(top = 6.dp),
                text = stringResource(R.string.ordered),
                countRealisation = product.countOrder,
                totalRealisation = product.totalOrder,
                forBonuses = product.forBonuses,
                color = ThemeAccessor.colors.textPrimary
            )
            // The realisation row is hidden for an active order unless it is being edited
            if (!isActive || isEditEnabled) {
                // While editing, the label reads as realisation in progress; otherwise it reads as
                // realised.
                TotalRow(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(if (isEditEnabled) R.string.realisation_in_progress else R.string.realised),
                    countRealisation = product.countRealisation,
                    totalRealisation = product.totalRealisation,
                    forBonuses = product.forBonuses,
                    color = if (product.countRealisation < product.countOrder) {
                        // Chosen when fewer units were realised than ordered. For example,
                        // countRealisation 3 against countOrder 5 turns the row to the error
                        // color, while 5 or more keeps the primary color.
                        ThemeAccessor.colors.status.error
                    } else {
                        ThemeAccessor.colors.textPrimary
                    }
                )
            }
        }
    }
}

/**
 * Serves both the ordered and the realisation lines, so countRealisation and totalRealisation
 * receive whichever count and total the caller passes. The label always uses the secondary color,
 * and only the count and sum take the caller's color.
 */
@Composable
private fun TotalRow(
    modifier: Modifier,
    text: String,
    countRealisation: Float,
    totalRealisation: Float,
    forBonuses: Boolean,
    color: Color
) {
    Row(modifier = modifier.fillMaxWidth()) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = ThemeAccessor.colors.textSecondary,
            fontSize = 12.sp,
            fontFamily = PrimaryFontFamily,
            lineHeight = 12.sp
        )
        // The count is formatted by NumberFormatter.formatFloatComma and centred under the
        // Quantity header.
        Text(
            text = NumberFormatter.formatFloatComma(countRealisation),
            modifier = Modifier.weight(1f),
            color = color,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = PrimaryFontFamily,
            letterSpacing = (-0.23).sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )
        // Bonus rows drop the currency, like the price header. No currency argument is passed
        // here, so getPrice's own default applies to non-bonus rows.
        Text(
            text = PriceUtils.getPrice(totalRealisation.toDouble(), withCurrency = !forBonuses),
            modifier = Modifier.weight(1f),
            color = color,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = PrimaryFontFamily,
            letterSpacing = (-0.23).sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )
    }
}

@Composable
private fun actionEndDate(date: Date): String {
    return stringResource(R.string.action_end_date, DateUtils.formatDayMonth(date))
}
