package ixreVel

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import gb.cydatra.pro.R
import privivo.PriviVoUiAction
import privivo.PriviVoUiState

/**
 * Holding lambdas in an object creates each once, so callers pass the same instance on every
 * recomposition.
 */
object PriviVoSingletons {
    val textLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.photos_required_label))
    }

    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.arrow_back),
            contentDescription = stringResource(R.string.action_back)
        )
    }

    /**
     * Renders PriviVo with fixed sample state: empty image and a photo limit of 3. Actions go to
     * ignoreValueChange, so interaction never changes the state.
     */
    private val productNameLambda: @Composable () -> Unit = {
        val uiState = PriviVoUiState(
            image = "",
            name = "Название продукта",
            photosLimit = 3
        )
        PriviVo(
            state = uiState,
            onAction = PriviVoSingletons::ignoreValueChange
        )
    }

    /**
     * Shows the same sample screen inside a Surface.
     */
    private val dividerLambda: @Composable () -> Unit = {
        Surface(content = productNameLambda)
    }

    // Actions are ignored.
    private fun ignoreValueChange(action: PriviVoUiAction) {}
}
