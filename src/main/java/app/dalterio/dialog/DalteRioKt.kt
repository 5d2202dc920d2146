/*
 * Draws the order-template screen from a DalteRioUiState, showing the template content only when
 * catalogSyncState is Success and the catalog sync status screen otherwise. Three sibling
 * AnimatedVisibility blocks share one parent: the loaded content, a spinner laid over it while
 * isLoading, and the sync status screen. Loaded content is either an empty-state message or a
 * keyed lazy list, above a bottom bar whose button sends CreateTemplateClick. All user input goes
 * back through setUiAction, and these composables keep no state of their own.
 */
package app.dalterio.dialog

import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.domain.model.dalterio.OrderTemplate
import app.theme.ThemeAccessor
import app.ui.catalogsync.CatalogSync
import app.ui.icon.AppIcon
import gb.cydatra.pro.R
import dalterio.DalteRioUiAction
import dalterio.DalteRioUiState
import icon.dalterio.DalteRioPlaceholderNoTemplates
import ui.components.button.ButtonSecondary
import ui.components.placeholder.ScreenPlaceholder
import ui.modifier.shadow
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Ten copies of OrderTemplate.testItem with ids "0" through "9", so every item has a distinct key
 * for the lazy list; all other fields keep their DalteRioUiState defaults.
 */
private val previewState =
    DalteRioUiState(
        templates =
            List(10) {
                OrderTemplate.testItem.copy(id = it.toString())
            },
    )

/**
 * Each read through this getter returns the same preview instance.
 */
val PreviewState: DalteRioUiState get() = previewState

@Composable
fun DalteRio(
    uiState: DalteRioUiState,
    setUiAction: (DalteRioUiAction) -> Unit,
) {
    val catalogSyncState = uiState.catalogSyncState
    // Only Success counts as loaded. Any other sync state, failures included, keeps the sync
    // status screen up and the content hidden.
    val loadedContentVisible =
        catalogSyncState is CatalogSyncState.Success
    // The content fades in as the status screen fades out, so the two briefly overlap while the
    // flag flips.
    AnimatedVisibility(
        visible = loadedContentVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        emptyOrVisibleContent(uiState, setUiAction)
    }
    // The spinner needs both flags. For example, Success with isLoading true shows it over the
    // list, while a non-Success state hides it even if isLoading is true. It appears and
    // disappears without animation.
    AnimatedVisibility(
        visible = loadedContentVisible && uiState.isLoading,
        enter = EnterTransition.None,
        exit = ExitTransition.None,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
    // There is no enter animation, so the status screen shows at once when sync leaves Success. It
    // fades out when sync succeeds.
    AnimatedVisibility(
        visible = !loadedContentVisible,
        enter = EnterTransition.None,
        exit = fadeOut(),
    ) {
        syncStatusContent(uiState, setUiAction)
    }
    LoadingOverlay(uiState.dialog)
    // A non-null placeholder is drawn last, so it sits over everything emitted above it.
    when (val placeholder = uiState.placeholder) {
        null -> Unit

        else -> ScreenPlaceholder(placeholder)
    }
}

@Composable
private fun emptyOrVisibleContent(
    uiState: DalteRioUiState,
    setUiAction: (DalteRioUiAction) -> Unit,
) {
    Column {
        when {
            // The empty message needs both checks. While loading with no templates, the empty list
            // is shown under the spinner instead of the message.
            !uiState.isLoading &&
                uiState.templates.isEmpty() -> {
                // weight(1f) gives this body the height left over after the bottom bar, which
                // keeps the bar at the bottom in both branches.
                Column(
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AppIcon(DalteRioPlaceholderNoTemplates, Modifier.size(160.dp))
                    Spacer(Modifier.height(24.dp))
                    Text(
                        text =
                            stringResource(
                                R.string.order_templates_empty_title,
                            ),
                        color =
                            ThemeAccessor.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style =
                            ThemeAccessor.typography.title,
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text =
                            stringResource(
                                R.string.order_templates_empty_description,
                            ),
                        color =
                            ThemeAccessor.colors.textTertiary,
                        textAlign = TextAlign.Center,
                        style =
                            ThemeAccessor.typography.body,
                    )
                }
            }

            else -> {
                // Same weight as the empty branch, so the list fills the space above the bottom
                // bar and scrolls inside it.
                TemplateList(uiState, setUiAction, Modifier.weight(1f))
            }
        }
        // Bottom bar with a light shadow above it
        Column(
            modifier =
                Modifier
                    .shadow(
                        color = ThemeAccessor.colors.base.shadow.copy(alpha = 0.05f),
                        offsetY = (-2).dp,
                        blurRadius = 4.dp,
                    ).background(ThemeAccessor.colors.base.surface),
        ) {
            // The spacers give 8dp above and 16dp below the button inside the shadowed bar.
            Spacer(Modifier.height(8.dp))
            // Creates a template; the sync status screen's retry syncs the catalog.
            ButtonSecondary(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                text =
                    stringResource(
                        R.string.order_templates_button,
                    ),
                onClick = { dispatchSync(setUiAction) },
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
private fun TemplateList(
    uiState: DalteRioUiState,
    setUiAction: (DalteRioUiAction) -> Unit,
    modifier: Modifier,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        val templates = uiState.templates
        // Keying by id lets animateItem animate insertions, removals and moves. LazyColumn
        // requires these keys to be unique, so two templates with the same id would fail at
        // runtime.
        items(
            templates,
            key = { it.id },
        ) { template ->
            OrderTemplateItem(
                orderTemplate = template,
                modifier =
                    Modifier
                        .animateItem()
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                        ),
                setUiAction = setUiAction,
            )
        }
    }
}

@Composable
private fun syncStatusContent(
    uiState: DalteRioUiState,
    setUiAction: (DalteRioUiAction) -> Unit,
) {
    // CatalogSync gets the raw sync state, which here is always a non-Success state. Its retry
    // callback sends SyncCatalogClick.
    CatalogSync(
        modifier = Modifier.fillMaxSize(),
        state = uiState.catalogSyncState,
        onRetryClick = { dispatchRetry(setUiAction) },
    )
}

/**
 * Sends SyncCatalogClick. Its only caller is the retry callback of the sync status screen.
 */
private fun dispatchRetry(setUiAction: (DalteRioUiAction) -> Unit) {
    setUiAction(DalteRioUiAction.SyncCatalogClick)
}

/**
 * Sends CreateTemplateClick. Its only caller is the bottom bar button.
 */
private fun dispatchSync(setUiAction: (DalteRioUiAction) -> Unit) {
    setUiAction(DalteRioUiAction.CreateTemplateClick)
}
