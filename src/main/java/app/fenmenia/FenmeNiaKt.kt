/*
 * Renders the message screen from a FenmeNiaUiState by cross-fading between a progress spinner and
 * the content panel on the isLoading flag. The panel stacks a clickable banner above a lazy list
 * of messages, and the banner appears only when the list is non-empty. Clicks go straight out
 * through the callbacks, so the composable keeps no state of its own and redraws only from the
 * passed state.
 */
package app.fenmenia

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.ResourceIds
import app.theme.ThemeAccessor
import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage

@Composable
fun FenmeNia(
    state: FenmeNiaUiState = FenmeNiaUiState(),
    onMessageClick: (message: PersonalMessage) -> Unit = {},
    onRetryClick: () -> Unit = {},
    onDismissError: () -> Unit = {},
    onEmptyAction: () -> Unit = {}
) {
    // Box overlays both animated children, so during a fade the spinner and the panel share the
    // same space instead of stacking.
    Box {
        AnimatedVisibility(
            visible = state.isLoading,
            enter = fadeIn(),
            exit = fadeOut(),
            content = { CircularProgressIndicator() }
        )

        // This condition is the exact opposite of the spinner's, so once the fades settle exactly
        // one of the two is shown.
        AnimatedVisibility(
            visible = !state.isLoading,
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                FenmeNiaPanel(
                    state = state,
                    onMessageClick = onMessageClick,
                    onRetryClick = onRetryClick
                )
            }
        )
    }
}

/**
 * Declared on AnimatedVisibilityScope, so it can be called only inside AnimatedVisibility content
 * such as the block above.
 */
@Composable
private fun AnimatedVisibilityScope.FenmeNiaPanel(
    state: FenmeNiaUiState,
    onMessageClick: (message: PersonalMessage) -> Unit,
    onRetryClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With an empty list the banner is skipped and the LazyColumn renders no rows, which
        // leaves an empty panel.
        if (state.messages.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        ThemeAccessor.colors.palette.bannerBackground
                    )
            ) {
                // Because clickable comes before padding, the 12 by 10 dp padding lies inside the
                // tap target, which makes the target larger than the text itself.
                Text(
                    text = stringResource(
                        ResourceIds.headerAction
                    ),
                    style = ThemeAccessor.typography.body,
                    color = ThemeAccessor.colors.palette.bannerText,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clickable {
                            // A banner tap goes to onRetryClick, not to onMessageClick.
                            onRetryClick()
                        }
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                )
            }
        }

        LazyColumn {
            val messages = state.messages
            // itemsIndexed supplies each position so that the divider check can compare it with
            // lastIndex.
            itemsIndexed(
                items = messages
            ) { index, message ->
                PersonalMessageListItem(
                    message = message,
                    onClick = onMessageClick
                )

                // No divider after the last message
                if (index < messages.lastIndex) {
                    // For three messages, indices 0 and 1 get a divider and index 2 gets none, and
                    // each divider is inset 16 dp from the start edge.
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 16.dp),
                        color = ThemeAccessor.colors.palette.divider,
                        thickness = 1.dp
                    )
                }
            }
        }
    }
}
