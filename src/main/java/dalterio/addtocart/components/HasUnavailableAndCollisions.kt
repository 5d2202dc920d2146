/*
 * Lays out the case where the template has both unavailable and colliding products: title,
 * unavailable products, colliding products, then the merge-option actions, in one start-aligned
 * column. Like HasCollisions it keeps no state of its own, showing the caller's
 * selectedCartMergeOption and reporting choices through onCartMergeOptionSelect.
 */
package dalterio.addtocart.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cart.template.AddOrderTemplateProductsToCartUiState

@Composable
internal fun HasUnavailableAndCollisions(
	state: AddOrderTemplateProductsToCartUiState.TemplateToCartState.HasUnavailableAndCollisions,
	horizontalPadding: Dp,
	selectedCartMergeOption: AddOrderTemplateProductsToCartUiState.CartMergeOption,
	onCartMergeOptionSelect: (AddOrderTemplateProductsToCartUiState.CartMergeOption) -> Unit,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {

		AddToCartTitle(
			title = state.templateName,
			modifier = Modifier.padding(horizontal = horizontalPadding)
		)

		// Spacing is 8dp under the title and 16dp between each block and before the actions.
		Spacer(modifier = Modifier.height(8.dp))

		UnavailableBlock(
			state.unavailableProducts,
			modifier = Modifier.padding(horizontal = horizontalPadding)
		)

		Spacer(modifier = Modifier.height(16.dp))

		CollisionBlock(
			state.collidingProducts,
			modifier = Modifier.padding(horizontal = horizontalPadding)
		)

		Spacer(modifier = Modifier.height(16.dp))

		// horizontalPadding is handed to CartActions itself rather than applied through a modifier
		// as for the blocks above.
		CartActions(
			selectedCartMergeOption = selectedCartMergeOption,
			horizontalPadding = horizontalPadding,
			onCartActionSelect = onCartMergeOptionSelect
		)
	}
}
