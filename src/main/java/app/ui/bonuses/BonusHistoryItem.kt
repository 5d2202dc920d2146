/*
 * Renders one entry of a bonus history as a row with the date and description on the left and the
 * amount on the right, then a gap and an inset divider. The amount is formatted once, then either
 * wrapped in a type-specific string resource or shown bare, and its colour is chosen by the entry
 * type. The sample values below all derive from one accrual item through copy, each changing only
 * the description or the type.
 */
package app.ui.bonuses

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.date.DateUtils
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.theme.accentFontFamily
import app.theme.bodyFontFamily
import gb.cydatra.pro.domain.model.loyaltysystem.BonusHistoryItem
import gb.cydatra.pro.utils.PriceUtils

@Composable
fun BonusHistoryItem(
    modifier: Modifier = Modifier,
    bonusHistoryItem: BonusHistoryItem
) {

    // Formatted before the when so every branch shows the same number; for example, amount 627 is
    // passed as 627.0 with wholeNumbers on and withCurrency off, so neither fractional digits nor
    // a currency mark is requested.
    val bonusHistoryAmount = PriceUtils.getPrice(bonusHistoryItem.amount.toDouble(), wholeNumbers = true, withCurrency = false)

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            Arrangement.Start,
            Alignment.Top
        ) {

            // weight(1f) gives this column all width left after the spacer and amount, so the
            // amount keeps its natural width and long text wraps here instead of pushing it out.
            Column(
                modifier = Modifier.weight(1f)
            ) {

                // The date is capped at one line with an ellipsis, while the description below has
                // no maxLines and grows as tall as it needs.
                Text(
                    modifier = Modifier,
                    text = DateUtils.formatDottedDate(bonusHistoryItem.date),
                    color = ThemeAccessor.colors.primaryText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = bodyFontFamily(),
                    lineHeight = 21.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                Text(
                    modifier = Modifier,
                    text = bonusHistoryItem.description,
                    color = ThemeAccessor.colors.secondaryText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = bodyFontFamily(),
                    lineHeight = 18.sp,
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            // Each branch returns text and colour as one pair, so the wording and colour for a
            // type always change together.
            val (bonusAmountText, bonusAmountColor) = when (bonusHistoryItem.type) {

                BonusHistoryItem.Type.ACCRUAL -> {
                    Pair(
                        stringResource(ResourceIds.bonus_accrual, bonusHistoryAmount),
                        ThemeAccessor.colors.primaryText
                    )
                }

                // Write-offs use the negative status colour; the other two cases keep the primary
                // text colour.
                BonusHistoryItem.Type.WRITE_OFF -> {
                    Pair(
                        stringResource(ResourceIds.bonus_write_off, bonusHistoryAmount),
                        ThemeAccessor.colors.status.negative
                    )
                }

                // With an undefined type only the bare formatted number appears, without the
                // accrual or write-off wording.
                BonusHistoryItem.Type.UNDEFINED -> {
                    Pair(
                        bonusHistoryAmount,
                        ThemeAccessor.colors.primaryText
                    )
                }
            }

            // This align overrides the row's Top alignment for this child only, centring the
            // amount against the possibly multi-line text column.
            Text(
                text = bonusAmountText,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = bonusAmountColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = accentFontFamily(),
                letterSpacing = 0.38.sp,
                lineHeight = 25.sp,
                textAlign = TextAlign.End,
            )
        }

        Spacer(
            modifier = Modifier.height(12.dp)
        )

        // The horizontal padding matches the row's 16dp, so the divider lines up with the content
        // above.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    }
}

private val sampleAccrualItem = BonusHistoryItem(
    amount = 627,
    description = "Магазин Флагман, дарим бонусы за покупки",
    date = "2024-07-31T00:00:00",
    type = BonusHistoryItem.Type.ACCRUAL
)

/**
 * Joins 30 placeholder words into one long description to exercise wrapping inside the weighted
 * column.
 */
private val sampleAccrualItemLong = sampleAccrualItem.copy(
    description = LoremIpsum(30).values.joinToString(" ")
)

/**
 * Identical to the accrual sample except the type, so only the amount wording and colour differ.
 */
private val sampleWriteOffItem = sampleAccrualItem.copy(
    type = BonusHistoryItem.Type.WRITE_OFF
)
