/*
 * Renders a checkout card of loyalty point figures and, when redemption is switched on, a field
 * for entering how many points to spend. LoyaltyBonuses picks which rows appear from the switch
 * flag and the PointsForRedeem counts, and hands each label and value pair to LoyaltyBonusesItem.
 * No state is held here: the caller supplies isSwitchChecked and redeemValue, and changes go back
 * through onSwitchClick and onInput.
 */
package checkout.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.domain.model.loyaltysystem.PointsForRedeem
import app.res.ResourceIds
import app.theme.ThemeAccessor

@Composable
fun LoyaltyBonuses(
    pointsForRedeem: PointsForRedeem,
    redeemValue: String,
    isSwitchChecked: Boolean,
    isInputEnabled: Boolean,
    onSwitchClick: () -> Unit,
    onInput: (value: String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeAccessor.colors.base.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The total row is always shown and is the only caller passing isActive, so it alone is
        // bold.
        LoyaltyBonusesItem(
            isActive = true,
            label = stringResource(ResourceIds.loyalty_total_bonuses),
            value = pointsForRedeem.totalBonuses.toString()
        )

        // Available points show only while the switch is on.
        if (isSwitchChecked) {
            LoyaltyBonusesItem(
                label = stringResource(ResourceIds.loyalty_available_bonuses),
                value = pointsForRedeem.availableBonuses.toString()
            )
        }

        // A null, zero or negative goodsForBonuses hides this row; for example 0 shows nothing,
        // while 5 shows "5".
        pointsForRedeem.goodsForBonuses?.takeIf { it > 0 }?.let { purchaseBonuses ->
            LoyaltyBonusesItem(
                label = stringResource(ResourceIds.loyalty_goods_for_bonuses),
                value = purchaseBonuses.toString()
            )
        }

        // With the switch on but 0 available points, the available row still shows but no input
        // appears.
        if (isSwitchChecked && pointsForRedeem.availableBonuses > 0) {
            renderBonusesTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                value = redeemValue,
                enabled = isInputEnabled,
                onSwitchClick = onSwitchClick,
                onValueChange = onInput
            )
        }
    }
}

/**
 * Because isActive defaults to false, every row except the total uses the plain styles.
 */
@Composable
private fun LoyaltyBonusesItem(
    isActive: Boolean = false,
    label: String,
    value: String
) {
    // SpaceBetween pushes the label to the start and the value to the end of the full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = ThemeAccessor.colors.textColor,
            style = if (isActive) ThemeAccessor.typography.bodyBold else ThemeAccessor.typography.body
        )
        // Inactive rows style the value smaller than the label, so the two halves differ.
        Text(
            text = value,
            color = ThemeAccessor.colors.textColor,
            style = if (isActive) ThemeAccessor.typography.bodyBold else ThemeAccessor.typography.subheadline
        )
    }
}
