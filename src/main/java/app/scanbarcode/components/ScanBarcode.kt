/*
 * Shows a full-screen camera scanner with a framed scan window, and a bottom panel that reports
 * what the scan found. Screen size sets a scan rectangle in dp units, and that rectangle, together
 * with the status bar inset and orientation, builds the BarcodeAnalyzer that feeds CameraPreview.
 * Each decoded value goes out through onUiEvent as OnBarcodeScanned. From then on the panel is
 * driven only by ScanBarcodeState fields: message, isLoading, showEmpty, product and cartBar.
 */
package app.scanbarcode.components

import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.RectF
import androidx.activity.compose.LocalActivity
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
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
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.camera.CameraPreview
import app.cart.widget.CartWidget
import gb.cydatra.pro.R
import gb.cydatra.pro.utils.BarcodeAnalyzer
import gb.cydatra.pro.utils.pxToDp
import app.ui.icon.AppIcon
import productcard.variants.ProductCardListCatalog
import app.ui.progress.ProgressIndicatorComposable
import scanbarcode.CardEvent
import scanbarcode.ScanBarcodeState
import app.theme.AppTheme

@Composable
fun ScanBarcode(
    uiState: ScanBarcodeState,
    onUiEvent: (CardEvent) -> Unit = {}
) {
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val view = LocalActivity.current
    // LocalActivity can be null; the window is then null and the status bar height below falls
    // back to 0.
    val window = view?.window
    // scanSquareTopPadding sets both the scan square's height in the rectangle and squareSize in
    // ScanOverlay, so the drawn frame and the analyzed area stay the same size.
    var scanSquareTopPadding = remember { 120.dp }
    var scanSquareSideSpace = remember { 56.dp }
    // Extra margin added on every side of the scan rectangle, so the analyzed area is slightly
    // larger than the drawn frame.
    var barcodeTopSpace = remember { 10.dp }
    // The top of the visible display frame, in pixels, is computed only on first composition; with
    // no window the Rect stays empty and top is 0.
    val statusBarHeight = remember {
        val bounds = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(bounds)
        bounds.top
    }
    val statusBarHeightDp = pxToDp(statusBarHeight).dp

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.palette.surface)
    ) {
        // weight(1f) gives this box only the height left after CartWidget, so maxHeight and the
        // scan rectangle shrink when the cart bar shows.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            val screenWidth = maxWidth.value
            val screenHeight = maxHeight.value

            // Compute rectangle used for scanning and the size of the preview area.
            val (scanRect, previewSize) = remember(screenWidth, screenHeight) {
                // Horizontally the square is inset by the side space; vertically it is centred
                // with height scanSquareTopPadding, and each edge is then widened by
                // barcodeTopSpace. For a 360 by 600 dp box: left 46, top 230, right 314, bottom
                // 370, with preview size 360 by 600.
                RectF(
                    (scanSquareSideSpace - barcodeTopSpace).value,
                    (maxHeight / 2 - scanSquareTopPadding / 2 - barcodeTopSpace).value,
                    (maxWidth - scanSquareSideSpace + barcodeTopSpace).value,
                    (maxHeight / 2 + scanSquareTopPadding / 2 + barcodeTopSpace).value
                ) to Size(maxWidth.value, maxHeight.value)
            }
            // Create the BarcodeAnalyzer with the scan rectangle and top inset.
            val analyzer = remember(scanRect, previewSize) {
                // The analyzer is rebuilt only when the rectangle or preview size changes; the
                // status bar height, the portrait flag (the negation of isLandscape) and onUiEvent
                // are those current at that moment.
                BarcodeAnalyzer(
                    BarcodeAnalyzer.ScanMode.ScanBarcode(
                        scanRect,
                        previewSize,
                        statusBarHeightDp.value,
                        !isLandscape
                    ),
                    { scanBarcode -> onUiEvent(CardEvent.OnBarcodeScanned(scanBarcode)) }
                )
            }
            // CameraX prefers a 16:9 output and falls back automatically when the camera cannot
            // provide it.
            CameraPreview(
                Modifier.fillMaxSize(),
                analyzer,
                AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
            )
            // Children of the box are drawn in order, so the overlay, the hint text and the result
            // panel sit on top of the camera preview.
            ScanOverlay(
                Modifier.fillMaxSize(),
                squareSize = scanSquareTopPadding,
                sidePadding = scanSquareSideSpace
            )
            // Surface colour is used here because the text is drawn over the camera image, not
            // over the themed background.
            Text(
                text = stringResource(R.string.scan_your_barcode),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp),
                color = AppTheme.colors.palette.surface,
                letterSpacing = 0.5.sp,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
            // A non-null message opens the panel. slideInVertically { it } starts it offset by its
            // own full height, so it rises from below the screen edge.
            val show = uiState.message != null
            androidx.compose.animation.AnimatedVisibility(
                visible = show,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically { it }
            ) {
                // The panel is aligned to the bottom and composed after the hint text, so it
                // covers the hint while visible.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(
                            elevation = 16.dp,
                            spotColor = AppTheme.colors.palette.accent,
                            ambientColor = AppTheme.colors.palette.accent
                        )
                        .background(AppTheme.colors.palette.surface)
                        .padding(vertical = 16.dp)
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AppIcon(
                            painterResource(R.drawable.ic_barcode),
                            tint = AppTheme.colors.palette.accent
                        )
                        // Show barcode label above product when present
                        Text(
                            text = uiState.message ?: "",
                            modifier = Modifier.weight(1f),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body
                        )
                    }

                    // Only one branch shows, in priority order: loading, then not found, then the
                    // product card, then a spacer.
                    if (uiState.isLoading) {
                        ProgressIndicatorComposable(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .height(24.dp)
                        )
                    } else if (uiState.showEmpty) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.product_not_found),
                                modifier = Modifier.weight(1f),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body
                            )
                            AppIcon(painterResource(R.drawable.ic_not_found))
                        }
                    } else if (uiState.product != null) {
                        // Each card callback wraps its value into a CardEvent that carries the
                        // current product; the fifth argument is the negation of isCardDisabled.
                        ProductCardListCatalog(
                            uiState.product,
                            false,
                            true,
                            true,
                            !uiState.isCardDisabled,
                            Modifier.padding(horizontal = 16.dp),
                            { state -> onUiEvent(CardEvent.OnQuantumSelected(uiState.product, state)) },
                            { onUiEvent(CardEvent.OnAddToCartClick(uiState.product)) },
                            { onUiEvent(CardEvent.OnPlusClick(uiState.product)) },
                            { onUiEvent(CardEvent.OnMinusClick(uiState.product)) },
                            { text -> onUiEvent(CardEvent.OnTextInput(uiState.product, text)) },
                            { checked -> onUiEvent(CardEvent.OnFocusChanged(uiState.product, checked)) },
                            { onUiEvent(CardEvent.OnItemClick(uiState.product)) }
                        )
                    } else {
                        // The spacer matches the 24 dp progress indicator height, so the panel
                        // keeps a similar height when there is nothing to show.
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        }
        // CartWidget is added only when cartBar is present; it sits below the camera box and takes
        // height from it.
        uiState.cartBar?.let { cartBar ->
            CartWidget(
                model = cartBar,
                onGiftClick = { onUiEvent(CardEvent.OnGiftClick) }
            )
        }
    }
}
