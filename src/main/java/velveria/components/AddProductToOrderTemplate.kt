/*
 * Builds the Compose content for adding one or more products to an order template, drawing
 * everything from an AddProductToOrderTemplateUiState and sending user intent only through the
 * setUiAction callback. The main composable picks its header string from the products type, then
 * switches between the template area and a spinner based on isLoading. The template area shows
 * either an empty message or a lazy list, and both paths end with the shared create-template
 * footer. No state is held here; each recomposition redraws from the uiState that is passed in.
 */
package velveria.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.components.button.ButtonPrimary
import gb.cydatra.pro.domain.model.dalterio.OrderTemplate
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateAction
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateUiState
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateUiState.ProductsType
import gb.cydatra.pro.R
import app.theme.ThemeAccessor

/**
 * Built once as a file-level property, so every getDefaultState call returns this same state
 * instance, with twenty list entries each taken from OrderTemplate.testItem.
 */
private val defaultState: AddProductToOrderTemplateUiState = AddProductToOrderTemplateUiState(
    productsType = ProductsType.SingleProduct,
    templates = List(20) { OrderTemplate.testItem },
)

/**
 * State for a single product, filled with test templates
 * */
fun getDefaultState(): AddProductToOrderTemplateUiState = defaultState

/**
 * Stateless: data arrives only through uiState and presses leave only through setUiAction, so the
 * caller owns every state change. The two AnimatedVisibility blocks use opposite isLoading
 * conditions, so once transitions settle only the templates or only the spinner shows. The
 * templates side uses the default enter and exit animations, while the spinner switches instantly.
 * The LazyColumn's nested scroll interop connection lets its scrolling cooperate with a
 * View-system parent.
 */
@Composable
fun AddProductToOrderTemplate(uiState: AddProductToOrderTemplateUiState, setUiAction: (AddProductToOrderTemplateAction) -> Unit,) {
    // Renders a header text, the list of order templates
    // (or an empty state with a create template button)
    // and a loading indicator
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, content = {

        /* space */
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))

        androidx.compose.material3.Text(text = when (val productsType = uiState.productsType) {
            // The when covers both ProductsType cases without an else, and binding productsType as
            // a val lets the smart cast read amount. For example, an amount of 3 formats the
            // plural header with "3" passed as a String argument.
            ProductsType.SingleProduct -> stringResource(
                R.string.add_product_to_order_template)
            is ProductsType.MultipleProducts -> stringResource(
                R.string.add_products_to_order_template,
                productsType.amount.toString())
        }, modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp), color = ThemeAccessor.getColors().content.onSurface, style = ThemeAccessor.getTypography().bodyLarge)

        /* space */
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))

        AnimatedVisibility(!uiState.isLoading) {
            // Has the lazy column with all the items
            // as well as an empty state case
            if (uiState.templates.isEmpty()) {
                // Layout for when there are no templates
                Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, content = {
                    androidx.compose.material3.Text(text = stringResource(
                        R.string.order_templates_empty),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp), color = ThemeAccessor.getColors().content.onSurface, style = ThemeAccessor.getTypography().bodyMedium)

                    /* space */
                    androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))

                    CreateTemplateFooter(setUiAction = setUiAction)
                })
            } else {
                // There are templates so programatically display the items
                Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, content = {
                    LazyColumn(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()), contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        // Renders the items followed by the footer
                        items(uiState.templates) { template ->
                            OrderTemplateItem(template, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp), setUiAction)
                        }

                        // Added as the final lazy item, so the footer scrolls with the list and
                        // only comes into view after the last template. In the empty branch it
                        // sits straight under the empty text instead, so the create button stays
                        // reachable whenever loading has finished.
                        item(content = { CreateTemplateFooter(setUiAction = setUiAction) })
                    }
                })
            }
        }

        AnimatedVisibility(uiState.isLoading, enter = EnterTransition.None, exit = ExitTransition.None) {
            // Loading indicator while the templates are loaded
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // No progress value is given, so it spins indeterminately, centred by the
                // full-width Box around it.
                CircularProgressIndicator()
            }
        }
    })
}

/**
 * Renders the create template button
 * */
@Composable
private fun 
        /**
         * Private to this file and used by both the empty layout and the lazy list. It only sends
         * the CreateTemplate action; whatever follows is up to the setUiAction handler.
         */
        CreateTemplateFooter(setUiAction: (AddProductToOrderTemplateAction) -> Unit,) { 
        // The 8dp gap above the button and the 32dp gap below it space the footer from the content
        // before it and leave room at the bottom of the list.
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, content = {
        /* space */
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))

        /* Composable: ButtonPrimary */
ButtonPrimary(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), text = stringResource(
                 R.string.create_order_template), onClick = { setUiAction(AddProductToOrderTemplateAction.CreateTemplate) })

        /* space */
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(32.dp))
}) }
