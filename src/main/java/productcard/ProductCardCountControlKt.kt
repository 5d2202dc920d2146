/*
 * Shows a quantity control for a product card that switches between a single add-to-cart button
 * and an expanded row of minus button, numeric input and plus button, depending on
 * item.countControlState.isExpanded. ProductCardCountControl works out the upper count limit, the
 * focus objects and the price text once, then passes them with the callbacks into two
 * AnimatedVisibility branches stacked in one Box. The composables only read ProductCard state, and
 * every change goes out through the callbacks. The caller must update countControlState for taps
 * or typing to show on screen.
 */
package productcard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.utils.formatFloatComma
import gb.cydatra.pro.utils.getPrice
import gb.cydatra.pro.utils.onSizeChangedWithLocalDensity
import app.theme.ThemeAccessor
import app.theme.appFontFamily
import app.ui.text.SuffixTransformation
import app.res.DrawableRes

/**
 * Both branches sit in the same Box, so during a switch the outgoing and incoming content briefly
 * overlap. Each branch is aligned separately, the collapsed one to the end and the expanded one to
 * the bottom.
 */
@Composable
fun ProductCardCountControl(
    modifier: Modifier = Modifier,
    item: ProductCard,
    isDiscounted: Boolean,
    config: ProductCardCountControlConfig,
    enabled: Boolean,
    onAddToCartClick: () -> Unit,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    onTextInput: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit
) {
    // A missing or non-positive product limit means no limit. A limit of 0f or null becomes
    // Float.MAX_VALUE, while 5f stays 5f and later disables the plus button at a count of 5.
    val maxCount = item.product.maxCount?.takeIf { it > 0f } ?: Float.MAX_VALUE
    // The requester is remembered so the same instance stays attached to the input field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // The price label follows the current total rather than the count, and it is rebuilt on every
    // recomposition of this function.
    val currentTotal = item.countControlState.currentTotal
    val priceText = getPrice(currentTotal.toDouble(), true, isDiscounted)

    // The height reserves buttonSize for the round button plus buttonContainerHeight above it.
    // That top band is where the count tag sits in the collapsed state.
    Box(
        modifier = modifier
            .height(config.buttonSize + config.buttonContainerHeight)
    ) {
        // The collapsed branch leaves with a very stiff spring, so it clears quickly while the
        // expanded row grows in.
        AnimatedVisibility(
            visible = !item.countControlState.isExpanded,
            enter = fadeIn(),
            exit = fadeOut(animationSpec = spring(stiffness = 10000f)),
            modifier = Modifier.align(Alignment.CenterEnd),
            content = {
                AnimatedCountContent(config, onAddToCartClick, item, this)
            }
        )

        // The expanded branch enters with a softer spring (stiffness 1500) than either exit
        // (10000), so the row's growth stays visible while the other branch has already vanished.
        AnimatedVisibility(
            visible = item.countControlState.isExpanded,
            enter = expandVertically(animationSpec = spring(stiffness = 1500f)),
            exit = shrinkVertically(animationSpec = spring(stiffness = 10000f)),
            modifier = Modifier.align(Alignment.BottomCenter),
            content = {
                ExpandedCountField(
                    config,
                    onMinusClick,
                    item,
                    maxCount,
                    onPlusClick,
                    focusRequester,
                    onFocusChanged,
                    focusManager,
                    onTextInput,
                    enabled,
                    priceText,
                    this
                )
            }
        )
    }
}

/**
 * Places the add-to-cart button at the bottom of its Box and pushes it down by
 * buttonContainerHeight. This leaves the top band free for the count tag.
 */
@Composable
private fun AnimatedCountContent(
    config: ProductCardCountControlConfig,
    onAddToCartClick: () -> Unit,
    card: ProductCard,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    Box {
        RoundIconButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = config.buttonContainerHeight),
            painter = painterResource(DrawableRes.addToCart),
            size = config.buttonSize,
            iconPadding = config.buttonPadding,
            onClick = onAddToCartClick
        )

        // The tag appears only for a positive count. Repeating the isExpanded check hides it as
        // soon as expansion starts, even though the button is still fading out.
        if (card.countControlState.currentCount > 0f && !card.countControlState.isExpanded) {
            ProductCardTag(
                modifier = Modifier.align(Alignment.TopCenter),
                tag = UiTag(
                    text = formatFloatComma(card.countControlState.currentCount),
                    isNumber = true
                )
            )
        }
    }
}

/**
 * Lays out minus button, input column and plus button in one row, and the column takes all the
 * width the buttons leave. The plus button is limited by maxCount, but nothing here limits the
 * minus button or the typed text.
 */
@Composable
private fun ExpandedCountField(
    config: ProductCardCountControlConfig,
    onMinusClick: () -> Unit,
    card: ProductCard,
    maxCount: Float,
    onPlusClick: () -> Unit,
    focusRequester: FocusRequester,
    onFocusChanged: (Boolean) -> Unit,
    focusManager: FocusManager,
    onTextInput: (String) -> Unit,
    enabled: Boolean,
    priceText: String,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The minus button is always enabled, so any lower bound on the count is up to the
        // onMinusClick handler.
        RoundIconButton(
            modifier = Modifier,
            painter = painterResource(DrawableRes.minus),
            size = config.buttonSize,
            iconPadding = config.buttonPadding,
            enabled = true,
            onClick = onMinusClick
        )
        // The remembered width starts at 0.dp, so the field has no width until the column's first
        // size callback.
        val width = remember { mutableStateOf(0.dp) }

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 3.dp)
                .onSizeChangedWithLocalDensity { density, size ->
                    // The input only ever grows to the widest column width measured so far
                    val measuredWidth = with(density) { size.width.toDp() }
                    // For example, if the column is measured at 80dp and later at 72dp, the stored
                    // width stays at 80dp.
                    if (width.value < measuredWidth) {
                        width.value = measuredWidth
                    }
                },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The field shows countControlState.textValue and passes each edit to onTextInput
            // unchanged. The text on screen only changes once the caller updates that state. Focus
            // gains and losses are reported through onFocusChanged. On Done, clearing focus makes
            // the focus modifier report false before the default Done action runs. The product
            // unit is added as a visual suffix, so it is never part of the value sent out.
            BasicTextField(
                value = card.countControlState.textValue,
                onValueChange = onTextInput,
                modifier = Modifier
                    .width(width.value)
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        onFocusChanged(focusState.isFocused)
                    },
                enabled = enabled,
                textStyle = TextStyle(
                    color = ThemeAccessor.colors.countText,
                    fontSize = config.inputFontSize,
                    fontWeight = FontWeight.Light,
                    fontFamily = appFontFamily(),
                    letterSpacing = 0.1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = config.inputFontSize
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        defaultKeyboardAction(ImeAction.Done)
                    }
                ),
                singleLine = true,
                visualTransformation = SuffixTransformation.suffixTransformation(card.product.unit)
            )
            // The price line sits directly under the input and is centred to match it.
            Text(
                text = priceText,
                color = ThemeAccessor.colors.priceText,
                fontSize = config.priceFontSize,
                fontWeight = FontWeight.Light,
                fontFamily = appFontFamily(),
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
                lineHeight = config.priceFontSize
            )
        }

        // The plus button is disabled once the count reaches the limit. With a limit of 5, a count
        // of 4 leaves it enabled and a count of 5 disables it. With no limit, any finite count
        // keeps it enabled.
        RoundIconButton(
            modifier = Modifier,
            painter = painterResource(DrawableRes.plus),
            size = config.buttonSize,
            iconPadding = config.buttonPadding,
            enabled = card.countControlState.currentCount < maxCount,
            onClick = onPlusClick
        )
    }
}

/**
 * Draws a round icon button. RoundedCornerShape(50) means 50 percent corners, which gives a full
 * circle at any size. The icon fills the button minus iconPadding and has no content description.
 */
@Composable
private fun RoundIconButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    size: Dp,
    iconPadding: Dp,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The palette background is painted in the circle shape, and the following clip keeps whatever
    // IconButton draws inside that same circle.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(size)
            .background(
                color = ThemeAccessor.colors
                    .palette
                    .background,
                shape = RoundedCornerShape(50)
            )
            .clip(RoundedCornerShape(50)),
        enabled = enabled,
        content = {
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(iconPadding),
                tint = ThemeAccessor.colors
                    .palette
                    .icon
            )
        }
    )
}
