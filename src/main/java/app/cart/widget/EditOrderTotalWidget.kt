/*
 * Shows up to two summary rows in a full-width column, one for goods and one for goods paid with
 * bonuses. Each row takes a Pair whose first value is an item count and whose second value is an
 * amount. The count selects the plural label and also decides whether the row appears. The amount
 * is formatted by getPrice and placed at the row's right edge. If neither count is positive,
 * nothing is drawn inside the padded column.
 */
package app.cart.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.ColorIds
import app.theme.ThemeAccessor
import app.theme.ThemeFonts
import gb.cydatra.pro.utils.getPrice

/**
 * Both pairs are read as (count, amount). The two rows are decided independently, so either, both
 * or neither may show.
 */
@Composable
fun EditOrderTotalWidget(
    goodsTotal: Pair<Int, Double>,
    goodsForBonusesTotal: Pair<Int, Double>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only a positive count shows this row. With a count of 0 or less, the amount is never
        // rendered, even if it is nonzero.
        if (goodsTotal.first > 0) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // The count is passed twice: once as the quantity that picks the plural form, and
                // once as the format argument. For goodsTotal = (3, 150.0), the label uses the
                // form for 3 and has 3 filled in.
                Text(
                    text = pluralStringResource(
                        id = ColorIds.goodsTotal,
                        count = goodsTotal.first,
                        goodsTotal.first
                    ),
                    color = ThemeAccessor.colors.textSecondary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = ThemeFonts.fontFamily,
                    lineHeight = 22.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // Neither text in this row has a weight, so each is measured at its own width and
                // SpaceBetween puts all the free space between them.
                Text(
                    text = getPrice(
                        price = goodsTotal.second,
                    ),
                    color = ThemeAccessor.colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = ThemeFonts.fontFamily,
                    letterSpacing = (-0.41).sp,
                    lineHeight = 22.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        // Same gate as the goods row: a count of 0 or less hides the bonuses row whatever its
        // amount.
        if (goodsForBonusesTotal.first > 0) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {

                // weight(1f) makes the Row measure the amount first and give the label only the
                // width that is left. A long label is then cut off with an ellipsis, and the
                // amount keeps its full width.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = pluralStringResource(
                        id = ColorIds.bonusesTotal,
                        count = goodsForBonusesTotal.first,
                        goodsForBonusesTotal.first
                    ),
                    color = ThemeAccessor.colors.textSecondary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = ThemeFonts.fontFamily,
                    lineHeight = 22.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // Uses the same getPrice formatting and the same styling as the goods amount, so
                // the two amount columns look alike.
                Text(
                    text = getPrice(
                        price = goodsForBonusesTotal.second,
                    ),
                    color = ThemeAccessor.colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = ThemeFonts.fontFamily,
                    letterSpacing = (-0.41).sp,
                    lineHeight = 22.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
