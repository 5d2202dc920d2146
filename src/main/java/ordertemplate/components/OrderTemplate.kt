/*
 * Renders an order-template screen from OrderTemplateUiState and reports every user choice by
 * calling setUiAction with an OrderTemplateUiAction; none of the composables here change state
 * themselves. While products is null, only the optional loading indicator can appear. An empty
 * list shows EmptyTemplate. Otherwise the screen shows a header with select-all and add-product, a
 * lazy list of OrderTemplateItem rows, and AddToCartBlock. The header flag, the cart block's count
 * and the total are all recomputed from the same products list, so any update sent back through
 * uiState refreshes them together on recomposition.
 */
package ordertemplate.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.order.template.OrderTemplateUiAction
import app.order.template.OrderTemplateUiState
import gb.cydatra.pro.R
import app.theme.ThemeAccessor
import app.ui.carousel.CheckBox
import app.ui.icon.AppIcon
import ui.modifier.appClickable
import ui.modifier.shadow
import app.ui.progress.ProgressIndicatorComposable
import gb.cydatra.pro.ui.model.dalterio.OrderTemplateProductUi
import gb.cydatra.pro.utils.getPrice
import icon.dalterio.DalteRioAddProduct
import icon.dalterio.DalteRioEmptyTemplateIcon
import ui.components.button.ButtonPrimary
import ui.components.button.ButtonSecondary

// Sample state with ten selected test products.
val orderTemplateTestUiState = OrderTemplateUiState(
    isLoading = false,
    products = List(10) { OrderTemplateProductUi.getTestItemSelected() }
)

/**
 * Summary bar showing how many products are selected and their combined price, plus a button that
 * calls onAddAction and is enabled only when at least one product is selected.
 */
@Composable
private fun AddToCartBlock(
    modifier: Modifier = Modifier,
    products: List<OrderTemplateProductUi>,
    onAddAction: () -> Unit
) {
    // The shadow uses an offsetY of -2dp, toward the content above the bar, and is drawn before
    // the rounded surface background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                color = ThemeAccessor.colors.base.shadow.copy(alpha = 0.05f),
                offsetY = (-2).dp,
                blurRadius = 4.dp,
            )
            .background(ThemeAccessor.colors.base.surface, RoundedCornerShape(16.dp))
    ) {
        // Keyed on products, so the filter reruns only when a different list arrives. It checks
        // only selected and ignores available, so a selected unavailable product still counts here
        // and in the total.
        val selectedProducts = remember(products) {
            products.filter {
                it.selected
            }
        }
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp),
        ) {
            Column(
                modifier = Modifier
                    .animateContentSize()
                    .padding(start = 16.dp)
            ) {
                Text(
                    text = stringResource(R.string.order_template_selected_label),
                    color = ThemeAccessor.colors.textSecondary,
                    style = ThemeAccessor.typography.bodyMedium,
                )
                // The count is passed twice: once to choose the plural form and once as the format
                // argument. For example, 3 selected picks the form for 3 and inserts 3.
                Text(
                    text = pluralStringResource(
                        R.plurals.order_template_selected_count,
                        selectedProducts.size,
                        selectedProducts.size
                    ),
                    color = ThemeAccessor.colors.textPrimary,
                    style = ThemeAccessor.typography.titleMedium,
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .animateContentSize()
                    .padding(end = 16.dp)
            ) {
                Text(
                    text = stringResource(R.string.order_template_total_label),
                    color = ThemeAccessor.colors.textSecondary,
                    style = ThemeAccessor.typography.bodyMedium,
                )
                // Sums priceWithSale times amount over the selected products. For example, one
                // product at 2.5 with amount 4 and another at 10.0 with amount 1 give 20.0; an
                // empty selection gives 0.0.
                val price = remember(selectedProducts) {
                    var sum = 0.0
                    selectedProducts.forEach {
                        sum += it.product.priceWithSale * it.amount
                    }
                    sum
                }
                Text(
                    text = getPrice(price, true),
                    color = ThemeAccessor.colors.textPrimary,
                    style = ThemeAccessor.typography.titleMedium,
                )
            }
        }
        Divider(modifier = Modifier.padding(vertical = 8.dp))
        // The button's enabled state comes from the same selectedProducts list as the count above,
        // so the label and the button always agree.
        ButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.order_template_add_to_cart),
            onClick = onAddAction,
            enabled = selectedProducts.isNotEmpty(),
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Centered placeholder for a template with no products. Its two buttons dispatch OpenOrder and
 * OpenCatalog, and the caller supplies sizing and scrolling through modifier.
 */
@Composable
private fun EmptyTemplate(setUiAction: (OrderTemplateUiAction) -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppIcon(DalteRioEmptyTemplateIcon)
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.order_template_empty_title),
            color = ThemeAccessor.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.order_template_empty_description),
            color = ThemeAccessor.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(24.dp))

        ButtonPrimary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.order_template_empty_primary),
            onClick = { setUiAction(OrderTemplateUiAction.OpenOrder) }
        )

        Spacer(modifier = Modifier.height(8.dp))

        ButtonSecondary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.order_template_empty_secondary),
            onClick = { setUiAction(OrderTemplateUiAction.OpenCatalog) }
        )
    }
}

@Composable
fun OrderTemplate(
    uiState: OrderTemplateUiState,
    setUiAction: (OrderTemplateUiAction) -> Unit,
) {
    // Fades the whole content in when products becomes non-null and out when it becomes null
    // again.
    AnimatedVisibility(
        visible = uiState.products != null,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // During the fade-out, this lambda can still be composed after products has turned null;
        // the early return skips drawing rather than dereferencing null.
        val products = uiState.products ?: return@AnimatedVisibility
        // True when every available product is selected
        val isAllSelected = remember(products) {
            // Unavailable products are ignored. For example, with 3 products of which 2 are
            // available and both selected, the result is true. If no product is available, all()
            // on the empty list also yields true.
            products.filter { it.available }.all { it.selected }
        }
        // Compared with products.size to decide whether any available product exists. For example,
        // 4 products with all 4 unavailable gives 4 > 4, which is false.
        val unavailableCount = remember(products) {
            products.count { !it.available }
        }
        Column {
            Row(modifier = Modifier.height(48.dp)) {
                // Select-all appears only when at least one product is available; an empty list
                // also hides it, because 0 > 0 is false.
                if (products.size > unavailableCount) {
                    Row(
                        modifier = Modifier
                            .fillMaxHeight()
                            .appClickable(ripple = false) {
                                // Both the row click and the checkbox send SetAllSelected carrying
                                // the current isAllSelected value, so the two paths dispatch
                                // identical actions.
                                setUiAction(OrderTemplateUiAction.SetAllSelected(isAllSelected))
                            }
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The new checked value passed to onCheckedChange is ignored; the action
                        // is built from isAllSelected, as in the row click.
                        CheckBox(
                            checked = isAllSelected,
                            onCheckedChange = { setUiAction(OrderTemplateUiAction.SetAllSelected(isAllSelected)) }
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        Text(
                            text = stringResource(R.string.order_template_select_all),
                            style = ThemeAccessor.typography.labelLarge,
                        )
                    }
                }
                // Pushes the add-product action to the right edge, whether or not select-all is
                // shown.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .appClickable(ripple = false) {
                            setUiAction(OrderTemplateUiAction.OpenOrder)
                        }
                        .padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.order_template_add_product),
                        style = ThemeAccessor.typography.labelLarge
                    )
                    AppIcon(
                        DalteRioAddProduct,
                        modifier = Modifier
                            .padding(8.dp)
                            .size(24.dp),
                    )
                }
            }
            // The divider separates the header from the list only; the empty placeholder gets
            // none.
            if (products.isNotEmpty()) {
                Divider()
            }
            Column {
                if (products.isEmpty()) {
                    // weight(1f) lets the placeholder take the remaining height, and
                    // verticalScroll keeps its buttons reachable when that height is too small.
                    EmptyTemplate(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                            .padding(16.dp),
                        setUiAction = setUiAction
                    )
                } else {
                    // The weighted LazyColumn is measured after the unweighted AddToCartBlock, so
                    // the list takes only the leftover height and the block stays at the bottom.
                    LazyColumn(
                        modifier = Modifier.weight(1f)
                    ) {
                        // Rows are keyed by the hash of each item's product, which lets
                        // animateItem follow a row when the list is reordered or items are
                        // removed.
                        itemsIndexed(
                            products,
                            key = { _, item -> item.product.hashCode() }
                        ) { _, item ->
                            OrderTemplateItem(
                                product = item,
                                modifier = Modifier.animateItem(),
                                setUiAction = setUiAction
                            )
                            // A divider follows every row, including the last one, above the cart
                            // block.
                            Divider()
                        }
                    }

                    // Uses the same availability check as the select-all header, so the cart block
                    // is hidden when every product is unavailable.
                    if (products.size > unavailableCount) {
                        // Pressing the add button dispatches NavigateUp.
                        AddToCartBlock(
                            products = products,
                            onAddAction = {
                                setUiAction(OrderTemplateUiAction.NavigateUp)
                            },
                        )
                    }
                }
            }
        }
    }

    // Shown whenever isLoading is true, independent of the AnimatedVisibility above, so it can
    // appear while products is still null. It is emitted after the content, and where it sits
    // relative to that content depends on the caller's layout.
    if (uiState.isLoading) {
        ProgressIndicatorComposable(
            modifier = Modifier
                .fillMaxSize()
        )
    }
}
