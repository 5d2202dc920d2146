/*
 * A stateless composable screen for scanning marks with the camera. The camera preview fills the
 * top area, with a hint and a loading indicator drawn over it. A bottom panel shows the scanned
 * count and cancel and ready buttons. uiState supplies isLoading and count, and every scan result
 * and button press goes up through onAction: a scanned code becomes OnMarkScanned and a scan
 * failure becomes OnScanFailed.
 */
package app.zenvitro

import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.camera.CameraPreview
import app.velterio.VelteRioAction
import app.velterio.VelteRioUiState
import app.res.DrawableRes
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.theme.appFontFamily
import app.ui.icon.PainterAppIcon
import app.ui.progress.ProgressIndicatorComposable
import ui.components.button.ButtonPrimary
import ui.components.button.ButtonSecondaryText
import gb.cydatra.pro.utils.BarcodeAnalyzer

@Composable
fun VelteRio(
    uiState: VelteRioUiState,
    onAction: (VelteRioAction) -> Unit = {}
) {
    // Read on each composition and used only to skip the camera below.
    val isPreview = LocalInspectionMode.current
    // remember has no keys, so the analyzer is built once when the screen enters composition, and
    // its callbacks keep calling the onAction captured at that time.
    val barcodeAnalyzer = remember {
        BarcodeAnalyzer(
            BarcodeAnalyzer.ScanMode.BelviDor,
            onBarcodeScanned = { onAction(VelteRioAction.OnMarkScanned(it)) },
            onScanFailed = { onAction(VelteRioAction.OnScanFailed) }
        )
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeAccessor.colors.palette.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this box all the height left after the bottom panel is measured, so the
        // panel keeps its natural height and the camera area takes the rest.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // The camera is not available in the layout preview
            if (!isPreview) {
                // Asks for a 16:9 preview and falls back to another ratio automatically when the
                // device lacks it; each analyzed frame goes to barcodeAnalyzer.
                CameraPreview(
                    Modifier.fillMaxSize(),
                    barcodeAnalyzer = barcodeAnalyzer,
                    aspectRatioStrategy = AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
                )
            }
            // Declared after the camera inside the Box, so it is drawn on top of the preview, 48dp
            // below the top edge.
            Text(
                text = stringResource(ResourceIds.mark_scanner_hint),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 48.dp),
                color = ThemeAccessor.colors.palette.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
            // Drawn last and centred, so it sits above the camera and the hint while the preview
            // stays live behind it.
            if (uiState.isLoading) {
                ProgressIndicatorComposable(Modifier.align(Alignment.Center))
            }
        }
        // The accent-tinted shadow lets the panel stand out against the camera area above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 16.dp,
                    ambientColor = ThemeAccessor.colors.palette.accent,
                    spotColor = ThemeAccessor.colors.palette.accent
                )
                .background(ThemeAccessor.colors.palette.background),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PainterAppIcon(painterResource(DrawableRes.ic_mark_scan), tint = ThemeAccessor.colors.palette.accent)
                // weight(1f) makes the label take the spare width, which pushes the count to the
                // row's right end.
                Text(
                    text = stringResource(ResourceIds.scanned_marks_count),
                    modifier = Modifier.weight(1f),
                    color = ThemeAccessor.colors.textSecondary,
                    style = ThemeAccessor.typography.body
                )
                // The count is shown as a plain integer with no formatting.
                Text(
                    text = uiState.count.toString(),
                    style = ThemeAccessor.typography.title
                )
            }
            Spacer(Modifier.height(20.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel has no enabled condition, so it stays clickable even while loading.
                ButtonSecondaryText(
                    modifier = Modifier.weight(1f),
                    text = stringResource(ResourceIds.cancel),
                    onClick = { onAction(VelteRioAction.OnCancelClick) }
                )
                // Ready is enabled only when count is above zero, so OnReadyClick can be triggered
                // only after at least one mark is counted.
                ButtonPrimary(
                    modifier = Modifier.weight(1f),
                    text = stringResource(ResourceIds.ready),
                    enabled = uiState.count > 0,
                    onClick = { onAction(VelteRioAction.OnReadyClick) }
                )
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}
