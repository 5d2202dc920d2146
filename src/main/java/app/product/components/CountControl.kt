/*
 * Renders the quantity control for a product card, switching on the card's expanded flag between
 * an add-to-cart button and a stepper row. The stepper row has subtract and add icons around an
 * editable amount field with the current total below it. The composable holds no quantity state of
 * its own: it reads everything from productCard.countControlState, and each tap, edit or focus
 * change leaves only through the callbacks. The caller must therefore pass back an updated card
 * for the screen to change.
 */
package app.product.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeAccessor
import app.theme.appFontFamily
import ui.components.button.ButtonPrimary
import app.ui.icon.ImageVectorAppIcon
import icons.countControlAddIcon
import icons.countControlSubtractIcon
import app.ui.text.SuffixTransformation
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.utils.formatSymbols
import ui.modifier.clickable

/**
 * The caller owns all state. It must map onAddToCartClick to a state where isExpanded becomes
 * true, or the stepper never appears. onAmountChanged receives the raw field text each time it
 * changes.
 */
@Composable
fun CountControl(
    productCard: ProductCard,
    modifier: Modifier = Modifier,
    onAddToCartClick: () -> Unit,
    onCountControlAddClick: () -> Unit,
    onCountControlSubtractClick: () -> Unit,
    onAmountChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Only isExpanded picks the layout, so a card that stays collapsed always shows the
        // button, whatever its textValue or total.
        when (productCard.countControlState.isExpanded) {
            true -> {
                // IntrinsicSize.Min sizes the row to the smallest height its children can take, so
                // both 44dp icons and the two-line centre column line up vertically.
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Subtract only reports the tap. Any lower bound on the amount must come from
                    // the caller's handling.
                    ImageVectorAppIcon(
                        modifier = Modifier
                            .size(44.dp)
                            .clickable(false) { onCountControlSubtractClick() },
                        imageVector = countControlSubtractIcon,
                    )

                    // Weight 1f gives the centre column all width left after the two 44dp icons.
                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val focusManager = LocalFocusManager.current
                        // The requester is remembered so the same instance stays attached to the
                        // field across recompositions. The tap handler on the surrounding row
                        // depends on that to move focus into the field.
                        val focusRequester = remember { FocusRequester() }
                        // Tapping anywhere in the row moves focus into the amount field
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(false) { focusRequester.requestFocus() },
                            horizontalArrangement = Arrangement.Center
                        ) {
                            val textValue = productCard.countControlState.textValue
                            // This is a controlled field: it shows textValue from the card, so
                            // typed text appears only after the caller updates the card from
                            // onAmountChanged. KeyboardType.Number only picks the keyboard; it
                            // does not filter what can be entered. Pressing Done clears focus,
                            // which in turn reports false through onFocusChanged.
                            BasicTextField(
                                value = textValue,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .focusRequester(focusRequester)
                                    .onFocusChanged {
                                        // Focus changes are reported as plain booleans. Tapping
                                        // the row, typing, or pressing Done can each trigger a
                                        // report.
                                        onFocusChanged.invoke(it.isFocused)
                                    }
                                    .offset(y = 4.dp),
                                textStyle = TextStyle(
                                    color = ThemeAccessor.colors.inputText,
                                    fontSize = 22.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = appFontFamily,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 22.sp
                                ),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(
                                    onDone = {
                                        focusManager.clearFocus()
                                    }
                                ),
                                singleLine = true,
                                visualTransformation = SuffixTransformation.suffixTransformation(
                                    productCard.product.unit
                                ),
                                cursorBrush = SolidColor(ThemeAccessor.colors.scheme.primary),
                                onValueChange = { onAmountChanged(it) }
                            )
                        }
                        // The 4dp downward shift of the field and this 4dp upward shift pull the
                        // amount and the total closer together without changing their measured
                        // sizes.
                        Text(
                            modifier = Modifier
                                .offset(y = (-4).dp),
                            text = productCard.countControlState.currentTotal.formatSymbols(
                                includeZeroTrimming = true,
                                productCard.forBonuses
                            ),
                            color = ThemeAccessor.colors.text,
                            fontSize = 18.sp,
                            fontFamily = appFontFamily,
                            lineHeight = 18.sp
                        )
                    }
                    ImageVectorAppIcon(
                        modifier = Modifier
                            .size(44.dp)
                            .clickable(false) { onCountControlAddClick() },
                        imageVector = countControlAddIcon,
                    )
                }
            }

            // The collapsed state shows only this full-width button, and the stepper callbacks
            // stay unused until the card expands.
            false -> {
                ButtonPrimary(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(R.string.add_to_cart),
                    onClick = onAddToCartClick,
                )
            }
        }
    }
}
