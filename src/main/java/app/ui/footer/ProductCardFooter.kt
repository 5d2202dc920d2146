/*
 * Lays out a footer Box with a caller-supplied content slot at the bottom start and a count
 * control at the bottom end. The content fades out while the item's count control state is
 * expanded and fades back in when it collapses. The count control is drawn only when showButton is
 * true, and every callback goes to it unchanged.
 */
package app.ui.footer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import gb.cydatra.pro.ui.model.ProductCard
import productcard.ProductCardCountControl
import productcard.ProductCardCountControlConfig

@Composable
fun ProductCardFooter(
    modifier: Modifier = Modifier,
    item: ProductCard,
    withCount: Boolean,
    countControlConfig: ProductCardCountControlConfig,
    focusEnabled: Boolean,
    showButton: Boolean,
    onAddToCartClick: () -> Unit,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    onTextInput: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    // The height is button size plus padding, for example 30 + 5 = 35 dp. The content's end
    // padding equals the button size, so a collapsed 30 dp button never overlaps the price.
    Box(
        modifier = modifier.height(countControlConfig.buttonSize + countControlConfig.buttonPadding),
        contentAlignment = Alignment.CenterStart
    ) {
        // Content is hidden while the count control is expanded
        AnimatedVisibility(
            visible = !item.countControlState.isExpanded,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(end = countControlConfig.buttonSize),
            enter = fadeIn(),
            exit = fadeOut(),
        ) { content() }

        // When this is false, the box keeps its height and the content keeps its end padding.
        if (showButton) {
            // The arguments are positional, so reordering them would send values to different
            // parameters.
            ProductCardCountControl(
                Modifier.align(Alignment.BottomEnd),
                item,
                withCount,
                countControlConfig,
                focusEnabled,
                onAddToCartClick,
                onPlusClick,
                onMinusClick,
                onTextInput,
                onFocusChanged
            )
        }
    }
}
