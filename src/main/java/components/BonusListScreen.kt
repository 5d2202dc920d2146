package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import app.ui.progress.ProgressIndicatorComposable
import bonuslist.BonusListUiState
import gb.cydatra.pro.domain.model.cart.Bonus

/**
 * The cart's bonus (gift) products: a spinner while the list loads, then one row per bonus with
 * its name and gifted count; a tap on a row hands the bonus to [onBonusClicked].
 */
@Composable
fun BonusListScreen(
    uiState: BonusListUiState,
    onBonusClicked: (Bonus) -> Unit,
) {
    if (uiState.isLoading) {
        ProgressIndicatorComposable(modifier = Modifier.fillMaxSize())
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(ThemeAccessor.colors.screenBackground),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(uiState.bonusList) { bonus ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeAccessor.colors.cardBackground, RoundedCornerShape(12.dp))
                    .clickable { onBonusClicked(bonus) }
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(bonus.name, Modifier.weight(1f), color = ThemeAccessor.colors.text, style = ThemeAccessor.typography.body)
                Text("${bonus.count.toInt()} ${bonus.unit}", color = ThemeAccessor.colors.text, style = ThemeAccessor.typography.body)
            }
        }
    }
}
