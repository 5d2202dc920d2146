/*
 * Draws the empty-favourites screen: a scrollable full-size box holding a centred column with an
 * illustration, a title and an explanatory text. A primary button pinned to the bottom reports
 * GoodsAction.OnOpenCatalogClick through setUiAction. The composable keeps no state of its own
 * besides the scroll position.
 */
package app.favourites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.ResourceIds
import app.theme.ThemeAccessor
import ui.components.button.ButtonPrimary
import app.ui.icon.ImageVectorAppIcon
import gb.cydatra.pro.ui.screen.goods.GoodsAction
import icon.products.ProductsFavouritePlaceholder

@Composable
fun FavouritesPlaceholder(
    modifier: Modifier = Modifier,
    setUiAction: (GoodsAction) -> Unit,
) {
    // The vertical scroll keeps the content reachable when the screen is too short to show it
    // whole.
    Box(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp, horizontal = 26.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ImageVectorAppIcon(imageVector = ProductsFavouritePlaceholder)
            // 24 dp separates the illustration from the title, and 8 dp separates the title from
            // the body text. The title uses the primary text colour and the body the secondary
            // one.
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(ResourceIds.favouritesPlaceholderTitle),
                color = ThemeAccessor.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.title
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(ResourceIds.favouritesPlaceholderText),
                color = ThemeAccessor.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.body
            )
        }
        // The two padding calls give 16 dp on the sides and 16 dp at the bottom. The button is
        // aligned inside the Box, not the Column, so its bottom placement does not depend on the
        // text above.
        ButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .align(Alignment.BottomCenter),
            text = stringResource(ResourceIds.favouritesPlaceholderButton),
            onClick = { setUiAction(GoodsAction.OnOpenCatalogClick) },
        )
    }
}
