/*
 * Renders a titled panel of nutrient values: NutrientsColumn stacks a localized heading, an 8dp
 * gap and one row, and NutrientBlock draws each GoodsInfo.Nutrients entry in that row as a
 * bordered cell with its name above its count and unit. Every cell gets Modifier.weight(1f) from
 * the row, so cells share the width equally whatever their text length, and both lines are cut to
 * one line with an ellipsis instead of wrapping. Colors and the title style come from
 * ThemeAccessor.
 */
package app.product.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gb.cydatra.pro.domain.model.catalog.GoodsInfo
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.theme.appFontFamily
import fontscale.FixedFontScaleProvider

/**
 * Entries are drawn in list order, left to right, in a single row with no wrapping; an empty list
 * leaves the heading and gap above an empty row.
 */
@Composable
fun NutrientsColumn(
    nutrients: List<GoodsInfo.Nutrients>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(ResourceIds.nutrientsTitle),
            color = ThemeAccessor.colors.onSurface,
            style = ThemeAccessor.typography.titleMedium
        )

        Spacer(
            modifier = Modifier
                .height(8.dp)
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            nutrients.forEach {
                // With weight 1f on every cell and 4dp gaps, three cells in a 300dp-wide row each
                // get (300 − 2×4) / 3 ≈ 97.3dp.
                NutrientBlock(
                    modifier = Modifier.weight(1f),
                    nutrients = it,
                )
            }
        }
    }
}

/**
 * The caller's modifier comes first in the chain, so the row's weight is kept; padding follows
 * border, so the 4dp vertical inset sits inside the outline.
 */
@Composable
private fun NutrientBlock(
    nutrients: GoodsInfo.Nutrients,
    modifier: Modifier = Modifier,
) {
    FixedFontScaleProvider {
        Column(
            modifier = modifier
                .border(
                    1.dp,
                    ThemeAccessor.colors.colorScheme.outline,
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(
                    vertical = 4.dp,
                    horizontal = 0.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = nutrients.name,
                color = ThemeAccessor.colors.secondaryText,
                fontSize = 10.sp,
                fontFamily = appFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Value and unit are joined by a space, e.g. count 5 with unit "g" gives "5 g".
            Text(
                text = "${nutrients.count} ${nutrients.unit}",
                color = ThemeAccessor.colors.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                fontFamily = appFontFamily,
                letterSpacing = (-0.41).sp,
                lineHeight = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
