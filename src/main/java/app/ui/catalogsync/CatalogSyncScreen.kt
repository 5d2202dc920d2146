/*
 * Renders an overlay for catalog sync state. While a sync is loading it shows a looping animation
 * above a progress number, which mapToProgressInteger produces from the state. On failure it shows
 * an error icon, a message and a retry button. On success it shows nothing. CatalogSync picks the
 * view from the state, and the two private composables lay out the loading and failure views
 * inside a centered Box.
 */
package app.ui.catalogsync

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.R
import app.theme.ThemeAccessor
import app.theme.appFontFamily
import ui.components.button.ButtonPrimary
import app.ui.icon.AppIcon
import app.util.mapToProgressInteger

@Composable
fun CatalogSync(
    modifier: Modifier = Modifier,
    state: CatalogSyncState?,
    onRetryClick: () -> Unit,
) {
    // Success returns before the Box, so nothing is composed and the modifier takes no space. Null
    // and other unmatched states still compose an empty Box that carries the modifier.
    if (state is CatalogSyncState.Success) return

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Each branch smart-casts state, which is why state.progress can be read in the Loading
        // case.
        when (state) {
            is CatalogSyncState.Loading ->
                CatalogSyncProgress(
                    modifier = Modifier.fillMaxSize(),
                    progress = state.progress.mapToProgressInteger(),
                )

            is CatalogSyncState.Failed ->
                CatalogSyncError(
                    modifier = Modifier.fillMaxSize(),
                    onRetryClick = onRetryClick,
                )

            else -> {}
        }
    }
}

@Composable
private fun CatalogSyncError(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The error layout stacks a 62dp icon, a 24dp gap, the message, a 64dp gap and then the
        // button, all starting from the top.
        AppIcon(
            painterResource(R.drawable.ic_catalog_sync_error),
            modifier = Modifier.size(62.dp),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The 48dp horizontal padding matches the button below, so the text wraps within the same
        // width as the button.
        Text(
            text = stringResource(R.string.catalog_sync_error),
            fontSize = 16.sp,
            modifier = Modifier.padding(horizontal = 48.dp),
            color = ThemeAccessor.colors.textPrimary,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(64.dp))
        // onRetryClick is passed straight through, and this screen does not change the state
        // itself.
        ButtonPrimary(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp),
            text = stringResource(R.string.catalog_sync_retry),
            onClick = onRetryClick,
        )
    }
}

/**
 * The progress view is an animation or a preview placeholder, followed by the progress text.
 */
@Composable
private fun CatalogSyncProgress(
    modifier: Modifier = Modifier,
    progress: Int,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Previews show a static placeholder instead of the animation.
        if (LocalInspectionMode.current) {
            // The placeholder uses the same 156x190dp size as the animation, so previews lay out
            // the same way as a running app.
            Box(
                modifier = Modifier
                    .size(width = 156.dp, height = 190.dp)
                    .background(Color.Gray)
            )
        } else {
            // The composition loads from a raw resource and stays null until it is ready. The
            // fixed size on the animation keeps the text below in place while it loads.
            val lottieComposition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.catalog_sync_animation))
            // IterateForever keeps looping for as long as the Loading branch stays in composition.
            LottieAnimation(
                composition = lottieComposition,
                modifier = Modifier.size(width = 156.dp, height = 190.dp),
                iterations = LottieConstants.IterateForever,
            )
        }
        // progress is passed as the format argument of the string resource.
        Text(
            text = stringResource(R.string.catalog_sync_progress, progress),
            fontSize = 16.sp,
            color = ThemeAccessor.colors.textSecondary,
            fontFamily = appFontFamily,
        )
    }
}
