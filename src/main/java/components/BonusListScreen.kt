package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import app.ui.progress.ProgressIndicatorComposable
import bonuslist.BonusListUiState
import gb.cydatra.pro.domain.model.cart.Bonus

/**
 * The cart's bonus (gift) products: a spinner while the list loads, then one card per bonus (its
 * image, name, price and gifted count); a tap on a card hands the bonus to [onBonusClicked].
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
            // The image's side and the card's 8 dp padding make the card's height.
            BonusProductCard(
                modifier = Modifier.fillMaxWidth().height(96.dp),
                padding = 80.dp,
                bonus = bonus,
                onProductClick = onBonusClicked,
            )
        }
    }
}
