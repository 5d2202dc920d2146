/*
 * Shows one partner as a header row (logo and name) followed by a clickable entry for each of its
 * shops. renderShops lays out the header, then walks the shop list, wrapping each ShopItem in a
 * padded column with spacing and a divider. A tap on any entry goes through selectShop, which
 * turns the shop into a SelectShop action for the caller's callback. The same callback is also
 * passed into each ShopItem.
 */
package settings.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.image.AppAsyncImage
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import app.settings.BelviDorRequestsUiAction
import app.theme.ThemeAccessor
import gb.cydatra.pro.ui.model.selectshop.PartnerWithShops
import gb.cydatra.pro.ui.model.selectshop.ShopUiModel

object PartnerShopsSection {

    /**
     * The opt-in marks this function as using the experimental Glide Compose API.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun renderShops(
        shops: PartnerWithShops,
        modifier: Modifier = Modifier,
        setUiAction: (BelviDorRequestsUiAction) -> Unit
    ) {
        // Only vertical padding is applied here, so the dividers between shops can run the full
        // width; each row adds its own 16dp horizontal inset.
        Column(
            modifier = modifier
                .padding(horizontal = 0.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppAsyncImage(
                    modifier = Modifier.size(32.dp),
                    shops.logo
                )
                Spacer(modifier = Modifier.width(8.dp))
                // A long partner name is cut to a single line ending in an ellipsis, so the header
                // keeps the logo's 32dp height.
                Text(
                    shops.name,
                    color = ThemeAccessor.colors.titleText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeAccessor.typography.title
                )
            }
            // An empty shop list draws only the header. With three shops, lastIndex is 2, so
            // dividers follow indices 0 and 1.
            shops.shops.forEachIndexed { idx, shop ->
                Column(
                    modifier = Modifier
                        .clickable { selectShop(setUiAction, shop) }
                        .padding(16.dp, 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // ShopItem gets the same callback as the row, so it can send actions of its
                    // own besides the row's SelectShop.
                    ShopItem(
                        shop = shop,
                        modifier = Modifier
                            .fillMaxWidth(),
                        setUiAction = setUiAction
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Divider only between shops, not after the last one
                    if (idx != shops.shops.lastIndex)
                        Divider(
                            thickness = 1.dp,
                            color = ThemeAccessor.colors.palette.divider
                        )
                }
            }
        }
    }

    /**
     * Holds no state. It only wraps the tapped shop in a SelectShop action and hands it to the
     * callback.
     */
    private fun selectShop(setUiAction: (BelviDorRequestsUiAction) -> Unit, shop: ShopUiModel) {
        setUiAction(
            BelviDorRequestsUiAction.SelectShop(
                shop = shop
            )
        )
    }
}
