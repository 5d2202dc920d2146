/*
 * Lays out a screen of widgets and section cards in a lazy grid, fading between a loading state
 * and the content according to uiState.isLoading. Two widget slots come first, followed by one
 * card for each entry in uiState.buttons. Taps on widgets and cards go to the two callbacks, which
 * do nothing unless the caller supplies them.
 */
package app.garleren.components

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import garleren.GarleRenUiState
import gb.cydatra.pro.domain.model.garleren.AvocadoSection
import gb.cydatra.pro.domain.model.garleren.AvocadoWidget

@Composable
fun GarleRen(
    uiState: GarleRenUiState,
    ignoreSection: (AvocadoSection) -> Unit = {},
    ignoreWidget: (AvocadoWidget) -> Unit = {},
){
    val configuration = LocalConfiguration.current
    // This one flag decides both the column rule and whether the filler row is added.
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    Box(
        modifier = Modifier
    ) {
        AnimatedVisibility(visible = uiState.isLoading, enter = fadeIn(), exit = fadeOut()) {

        }

        AnimatedVisibility(visible = !uiState.isLoading, enter = fadeIn(), exit = fadeOut()) {
            // Portrait always uses two columns. Landscape fits as many columns at least 156dp wide
            // as the space allows; for example, 700dp minus 32dp of padding leaves 668dp, and
            // (668+16)/(156+16) gives 3 columns.
            LazyVerticalGrid(
                columns = if (isLandscape) GridCells.Adaptive(156.dp) else GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The widget slots are shown while the widgets load, or when exactly two widgets
                // are present; any other count leaves out the whole widget row.
                if (uiState.widgetsAreLoading || uiState.widgets.size == 2) {
                    repeat(2) { index ->
                        item {
                            // getOrNull gives null when the list is shorter than two, as it can be
                            // while the widgets are still loading.
                            renderAvocadoWidget(
                                isLoading = uiState.widgetsAreLoading,
                                widget = uiState.widgets.getOrNull(index),
                                onClick = ignoreWidget
                            )
                        }
                    }

                    // The filler takes the rest of the current row, so the cards begin on a new
                    // row; with 4 columns, for example, the widgets fill 2 cells and the filler
                    // fills the other 2.
                    if (isLandscape) {
                        // Empty filler item after the widgets in landscape
                        item (span = { GridItemSpan(maxCurrentLineSpan) }) {

                        }
                    }
                }

                // The items have no keys, so they are tracked by their position in
                // uiState.buttons.
                items(count = uiState.buttons.size, contentType = {null}) { index ->
                    val section = uiState.buttons[index]
                    AvocadoSectionCard(model = section, onClick = ignoreSection)
                }
            }
        }
    }
}
