/*
 * Shows either a progress indicator or the template-to-cart content, depending on
 * uiState.isLoading. When it is false, a message chosen by the sealed templateToCartState appears
 * above a row of buttons. User input leaves only through setUiAction: picking a merge option in
 * any of the four merge-capable states sends OnCartMergeOptionClick, the cancel buttons send
 * OnCancelClick and the primary button sends OnAddClick. The selected option comes back in through
 * uiState.cartMergeOption, so the selection is held by whoever owns the state, not here.
 */
package dalterio.addtocart.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cart.template.AddOrderTemplateProductsToCartUiState
import app.cart.template.AddOrderTemplateProductsToCartUiState.CartMergeOption
import app.cart.template.AddOrderTemplateProductsToCartUiState.TemplateToCartState
import app.cart.template.AddToCartAction
import app.cart.template.AddToCartAction.OnAddClick
import app.cart.template.AddToCartAction.OnCancelClick
import app.cart.template.AddToCartAction.OnCartMergeOptionClick
import app.res.ResourceIds
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import app.ui.progress.ProgressIndicatorComposable
import ui.components.button.ButtonPrimary
import ui.components.button.ButtonSecondaryText

/**
 * Both children sit in the same centred Box, so while loading switches the outgoing and incoming
 * views overlap rather than stack; exactly one visible flag is true at a time.
 */
@Composable
fun AddOrderTemplateProductsToCart(
    uiState: AddOrderTemplateProductsToCartUiState,
    setUiAction: (AddToCartAction) -> Unit,
) {
    // Only the bottom edge is padded, since the four-value padding is start, top, end, bottom.
    val bottomPadding = 32.dp
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, bottomPadding),
    ) {
        // The content fades and expands in when loading ends and shrinks out when it starts; it
        // stays composed while exiting, which is why its buttons are also disabled on isLoading.
        AnimatedVisibility(
            visible = !uiState.isLoading,
            enter = fadeIn() + expandVertically(),
            exit = shrinkVertically() + fadeOut()
        ) {
            AddOrderTemplateProductsContent(uiState, setUiAction)
        }

        // The spinner appears at once with no enter animation but animates out, so it shrinks away
        // while the content expands back in.
        AnimatedVisibility(
            visible = uiState.isLoading,
            enter = EnterTransition.None,
            exit = shrinkVertically() + fadeOut()
        ) {
            ProgressIndicatorComposable()
        }
    }
}

/**
 * The AnimatedVisibilityScope receiver means this can only be called from inside an
 * AnimatedVisibility content block, as the public composable does.
 */
@Composable
private fun AnimatedVisibilityScope.AddOrderTemplateProductsContent(
    uiState: AddOrderTemplateProductsToCartUiState,
    setUiAction: (AddToCartAction) -> Unit,
) {
    val paddingHorizontal = 16.dp
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Binding the subject to state smart-casts it, so each child gets its specific subtype;
        // the four merge-capable states also get the current cartMergeOption and a callback, the
        // other three only padding. A null state shows no message, but the spacer and buttons
        // below still render.
        when (val state = uiState.templateToCartState) {
            is TemplateToCartState.AllAvailableEmptyCart -> {
                AllAvailableEmptyCart(state, modifier = Modifier.padding(horizontal = paddingHorizontal))
            }
            is TemplateToCartState.AllAvailableFilledCart -> {
                AllAvailableFilledCart(
                    state,
                    horizontalPadding = paddingHorizontal,
                    selectedCartMergeOption = uiState.cartMergeOption,
                    { option ->
                        emitItemChanged(setUiAction, option)
                    },
                )
            }
            is TemplateToCartState.HasCollisions -> {
                HasCollisions(
                    state,
                    horizontalPadding = paddingHorizontal,
                    selectedCartMergeOption = uiState.cartMergeOption,
                    { option ->
                        emitItemSelected(setUiAction, option)
                    },
                )
            }
            is TemplateToCartState.HasUnavailableAndCollisions -> {
                HasUnavailableAndCollisions(
                    state,
                    horizontalPadding = paddingHorizontal,
                    selectedCartMergeOption = uiState.cartMergeOption,
                    { option ->
                        emitItemRemoved(setUiAction, option)
                    },
                )
            }
            is TemplateToCartState.HasUnavailableAndFilledCart -> {
                HasUnavailableAndFilledCart(
                    state,
                    horizontalPadding = paddingHorizontal,
                    selectedCartMergeOption = uiState.cartMergeOption,
                    { option ->
                        emitItemToggled(setUiAction, option)
                    },
                )
            }
            is TemplateToCartState.HasUnavailable -> {
                HasUnavailable(state, modifier = Modifier.padding(horizontal = paddingHorizontal))
            }
            is TemplateToCartState.AllUnavailable -> {
                AllUnavailable(state, modifier = Modifier.padding(horizontal = paddingHorizontal))
            }
            null -> {}
        }

        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.padding(horizontal = paddingHorizontal),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only AllUnavailable gets a single full-width cancel button with its own label; every
            // other case, null included, gets cancel and add side by side, each weighted 1f so
            // they split the row equally after the 8 dp gap.
            when (uiState.templateToCartState) {
                is TemplateToCartState.AllUnavailable -> {
                    ButtonSecondaryText(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(ResourceIds.allUnavailableCancelButton),
                        enabled = !uiState.isLoading,
                    ) {
                        emitFirstAction(setUiAction)
                    }
                }
                else -> {
                    ButtonSecondaryText(
                        modifier = Modifier.weight(1f),
                        text = stringResource(ResourceIds.cancelButton),
                        enabled = !uiState.isLoading,
                    ) {
                        emitSecondAction(setUiAction)
                    }

                    Spacer(Modifier.width(8.dp))

                    ButtonPrimary(
                        modifier = Modifier.weight(1f),
                        text = stringResource(ResourceIds.addToCartButton),
                        enabled = !uiState.isLoading,
                    ) {
                        emitThirdAction(setUiAction)
                    }
                }
            }
        }
    }
}

/**
 * Wraps the chosen option in OnCartMergeOptionClick; the three helpers below send the same action,
 * so which helper a branch uses does not change what the state holder receives.
 */
private fun emitItemChanged(
    setUiAction: (AddToCartAction) -> Unit,
    cartMergeOption: CartMergeOption,
) {
    setUiAction(OnCartMergeOptionClick(cartMergeOption))
}

private fun emitItemSelected(
    setUiAction: (AddToCartAction) -> Unit,
    cartMergeOption: CartMergeOption,
) {
    setUiAction(OnCartMergeOptionClick(cartMergeOption))
}

private fun emitItemRemoved(
    setUiAction: (AddToCartAction) -> Unit,
    cartMergeOption: CartMergeOption,
) {
    setUiAction(OnCartMergeOptionClick(cartMergeOption))
}

private fun emitItemToggled(
    setUiAction: (AddToCartAction) -> Unit,
    cartMergeOption: CartMergeOption,
) {
    setUiAction(OnCartMergeOptionClick(cartMergeOption))
}

/**
 * Used only by the AllUnavailable button; like the next helper it sends OnCancelClick.
 */
private fun emitFirstAction(setUiAction: (AddToCartAction) -> Unit) {
    setUiAction(OnCancelClick)
}

private fun emitSecondAction(setUiAction: (AddToCartAction) -> Unit) {
    setUiAction(OnCancelClick)
}

/**
 * The only path in this file that sends OnAddClick.
 */
private fun emitThirdAction(setUiAction: (AddToCartAction) -> Unit) {
    setUiAction(OnAddClick)
}
