/*
 * Renders the AddProductToOrderTemplate component in fixed states and discards every action it
 * raises. It also shows a full-height progress indicator inside an animated-visibility scope. Each
 * state is a private composable reached through a stored @Composable lambda. The Surface variants
 * pass those lambdas as Surface content, so every state is drawn on a Surface background. The
 * states differ only in the fields copied over the default state.
 */
package velveria.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.progress.ProgressIndicatorComposable
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateAction
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateUiState

object AddProductToOrderTemplateComposables {

    /**
     * The only public member; its AnimatedVisibilityScope receiver lets it be passed straight as
     * AnimatedVisibility content.
     */
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        animatedVisibilityComposable()
    }

    @Composable
    private fun AnimatedVisibilityScope.animatedVisibilityComposable() {
        ProgressIndicatorComposable(modifier = Modifier.fillMaxHeight())
    }

    private val selectorContent: @Composable () -> Unit = {
        selectorComposable()
    }

    @Composable
    private fun selectorComposable() {
        val uiState = getDefaultState()
        AddProductToOrderTemplate(uiState = uiState, setUiAction = ::ignoreDropdownSelection)
    }

    /**
     * A no-op handler, so taps in the rendered component never change the state it was built with.
     */
    private fun ignoreDropdownSelection(action: AddProductToOrderTemplateAction) {}

    private val selectorSurfaceContent: @Composable () -> Unit = {
        selectorSurfaceComposable()
    }

    @Composable
    private fun selectorSurfaceComposable() {
        Surface(content = selectorContent)
    }

    private val dropdownContent: @Composable () -> Unit = {
        dropdownComposable()
    }

    @Composable
    private fun dropdownComposable() {
        // Overrides only productsType, here MultipleProducts with 4; every other field keeps its
        // default value.
        val uiState = getDefaultState().copy(
            productsType = AddProductToOrderTemplateUiState.ProductsType.MultipleProducts(4)
        )
        AddProductToOrderTemplate(uiState = uiState, setUiAction = ::ignoreItemsDisplay)
    }

    private fun ignoreItemsDisplay(action: AddProductToOrderTemplateAction) {}

    private val dropdownSurfaceContent: @Composable () -> Unit = {
        dropdownSurfaceComposable()
    }

    @Composable
    private fun dropdownSurfaceComposable() {
        Surface(content = dropdownContent)
    }

    private val fieldContent: @Composable () -> Unit = {
        fieldComposable()
    }

    @Composable
    private fun fieldComposable() {
        // Overrides only templates, setting an empty list, so the component is drawn with no
        // template items.
        val uiState = getDefaultState().copy(
            templates = listOf()
        )
        AddProductToOrderTemplate(uiState = uiState, setUiAction = ::ignoreSelection)
    }

    private fun ignoreSelection(action: AddProductToOrderTemplateAction) {}

    private val fieldSurfaceContent: @Composable () -> Unit = {
        fieldSurfaceComposable()
    }

    @Composable
    private fun fieldSurfaceComposable() {
        Surface(content = fieldContent)
    }
}
