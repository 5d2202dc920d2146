/*
 * Lays out the collision case of adding order template products to the cart: the template name as
 * a title, the colliding products and the merge-option actions, stacked top to bottom and
 * start-aligned. The composable keeps no state; the selected merge option comes from the caller
 * and choices go back through onCartMergeOptionSelect, so the caller must update
 * selectedCartMergeOption for a new choice to appear.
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
internal fun HasCollisions(
	state: AddOrderTemplateProductsToCartUiState.TemplateToCartState.HasCollisions,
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

		Spacer(modifier = Modifier.height(8.dp))

		CollisionBlock(
			state.collidingProducts,
			modifier = Modifier.padding(horizontal = horizontalPadding)
		)

		Spacer(modifier = Modifier.height(16.dp))

		// CartActions receives horizontalPadding as a parameter, unlike the title and block above,
		// which get it through a padded modifier.
		CartActions(
			selectedCartMergeOption = selectedCartMergeOption,
			horizontalPadding = horizontalPadding,
			onCartActionSelect = onCartMergeOptionSelect
		)
	}
}
