/*
 * Holds composable lambdas as object-level values. One shows the search button icon. The others
 * render OrderTemplate from orderTemplateTestUiState, once as given and once with an empty product
 * list, each with a no-op action handler, and two of them wrap those renders in a Material 3
 * Surface.
 */
package ordertemplate.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.icon.AppIcon
import icon.dalterio.getSearchButtonIcon

internal object OrderTemplateComposableSingletons {

    /**
     * The size is 18.dp at every screen density.
     */
    val spacerComposable: @Composable () -> Unit = @Composable {
        AppIcon(
            imageVector = getSearchButtonIcon(), modifier = Modifier.size(18.dp)
        )
    }

    private val buttonComposable: @Composable () -> Unit = @Composable {
        OrderTemplate(
            uiState = orderTemplateTestUiState,
            setUiAction = {},
        )
    }

    /**
     * The buttonComposable reference is read only when this lambda runs, so the order of
     * declarations inside the object does not matter.
     */
    private val subtractIconComposable: @Composable () -> Unit = @Composable {
        Surface(
            content = buttonComposable
        )
    }

    /**
     * Replaces products with an empty list, so the template renders without any products.
     */
    private val iconButtonComposable: @Composable () -> Unit = @Composable {
        OrderTemplate(
            uiState = orderTemplateTestUiState.copy(products = listOf()),
            setUiAction = {},
        )
    }

    private val tertiaryIconComposable: @Composable () -> Unit = @Composable {
        Surface(
            content = iconButtonComposable
        )
    }
}
