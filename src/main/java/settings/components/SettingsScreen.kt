/*
 * Draws the settings screen from a SettingsUiState. A weighted, scrolling list shows partner
 * sections and a footer row, and a bottom bar holds a primary button. The isLoading flag fades
 * between this list and a progress indicator. Every user interaction is sent out through
 * setUiAction as a BelviDorRequestsUiAction. The footer sends DeleteAccount, the button sends
 * NavigateBack, and shop taps send SelectShop through PartnerShopsSection. Apart from the
 * remembered scroll state, the screen keeps no state of its own.
 */
package settings.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.modifier.shadow
import app.res.ResourceIds
import app.settings.BelviDorRequestsUiAction
import app.settings.SettingsUiState
import gb.cydatra.pro.ui.model.selectshop.PartnerWithShops
import app.theme.ThemeAccessor
import ui.components.button.ButtonPrimary

object SettingsScreen {

    @Composable
    fun showSettings(
        uiState: SettingsUiState,
        setUiAction: (BelviDorRequestsUiAction) -> Unit
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this column whatever height the bottom bar leaves over. The list
            // then scrolls inside that space and the bar stays pinned below it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(color = ThemeAccessor.colors.screenBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The state is remembered outside AnimatedVisibility. Its content leaves
                // composition after fading out, and this keeps the scroll position across a
                // loading cycle.
                val listState = rememberLazyListState()
                AnimatedVisibility(
                    visible = !uiState.isLoading,
                    enter = fadeIn(),
                    exit = fadeOut(),

                    ) {
                    // The colour is read here in composable scope and passed into buildLazyList,
                    // because the LazyColumn content lambda is not composable.
                    val color = ThemeAccessor.colors.palette.itemBackground
                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(
                            horizontal = 0.dp,
                            vertical = 8.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(
                            16.dp,
                        )
                    ) {
                        buildLazyList(uiState, color, setUiAction)
                    }
                }
            }
            // The bar sits outside the weighted column and outside AnimatedVisibility, so it stays
            // visible during loading. The negative offsetY casts its faint shadow upward over the
            // list.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        blurRadius = 4.dp,
                        color = ThemeAccessor.colors.palette.shadowColor.copy(alpha = 0.05f),
                        offsetY = -2.dp
                    )
                    .background(ThemeAccessor.colors.palette.bottomBarBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                ButtonPrimary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp, 0.dp),
                    text = stringResource(ResourceIds.bottomButtonText),
                    onClick = { onSecondAction(setUiAction) }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        // The indicator is a second top-level element emitted after the Column. Where it appears
        // depends on the layout the caller places showSettings in.
        AnimatedVisibility(
            visible = uiState.isLoading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CircularProgressIndicator()
        }
    }

    /**
     * Adds one item per partner and then a single footer. Two partners give three list items, and
     * an empty partner list still shows the footer.
     */
    private fun LazyListScope.buildLazyList(
        uiState: SettingsUiState,
        color: Color,
        setUiAction: (BelviDorRequestsUiAction) -> Unit
    ) {
        val partners = uiState.partnersWithShops
        items(partners) { shops ->
            PartnerShopsSection
                .renderShops(
                    shops as PartnerWithShops,
                    Modifier.background(color),
                    setUiAction
                )
        }
        item {
            // The footer row has a fixed 69dp height and the same background as the partner
            // sections, and the whole box is the tap target.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(69.dp)
                    .background(color = color)
                    .clickable {
                        onFirstAction(setUiAction)
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(ResourceIds.listFooterText),
                    color = ThemeAccessor.colors.palette.actionText,
                    style = ThemeAccessor.typography.body
                )
            }
        }
    }

    /**
     * Sent by the footer row. Nothing on this screen asks for confirmation before DeleteAccount
     * goes to the callback.
     */
    private fun onFirstAction(setUiAction: (BelviDorRequestsUiAction) -> Unit) {
        setUiAction(BelviDorRequestsUiAction.DeleteAccount)
    }

    /**
     * Sent by the bottom bar's primary button, which is available whether or not the list is
     * loading.
     */
    private fun onSecondAction(setUiAction: (BelviDorRequestsUiAction) -> Unit) {
        setUiAction(BelviDorRequestsUiAction.NavigateBack)
    }
}
