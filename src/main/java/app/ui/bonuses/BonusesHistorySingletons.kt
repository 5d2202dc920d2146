/*
 * Holds ready-made composable lambdas that render the bonuses history screen in fixed states. Leaf
 * lambdas each call BonusesHistory with one of emptyUiState, sampleUiState or defaultUiState, a
 * remembered LazyListState and an action callback that does nothing. Wrapper lambdas only place
 * one leaf inside a Surface, so each wrapper shows that leaf's state on a Surface background. The
 * one public member shows a full-width small progress indicator.
 */
package app.ui.bonuses

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import progress.ProgressIndicatorSmall

/**
 * Because this is an object, every lambda below is created once and the same instance is handed
 * out on each recomposition.
 */
object BonusesHistorySingletons {

    /**
     * Referring to menuItemContent, which is declared further down, works because the lambda reads
     * that property when it runs, after the object has finished initializing, not when
     * headerContent is assigned.
     */
    private val headerContent = @Composable {
        Surface(content = menuItemContent)
    }

    private val footerContent = @Composable {
        Surface(content = dialogActionContent)
    }

    private val emptyStateContent = @Composable {
        Surface(content = headerIconContent)
    }

    private val closeButtonContent = @Composable {
        val state = emptyUiState
        // The list state is remembered per place this lambda is composed, so its scroll position
        // survives recomposition but is not shared with any other lambda here.
        val grid = rememberLazyListState()
        // The empty callback means a tap on the primary action changes nothing.
        BonusesHistory(state = state, grid = grid, takePrimaryActionController = {
            // NO_OP
        })
    }

    private val badgeContent = @Composable {
        val state = emptyUiState
        val grid = rememberLazyListState()
        BonusesHistory(state = state, grid = grid, takePrimaryActionController = {
            // NO_OP
        })
    }

    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed straight in as
     * AnimatedVisibility content; the body never uses the scope.
     */
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ProgressIndicatorSmall(modifier = Modifier.fillMaxWidth())
    }

    private val headerIconContent = @Composable {
        val state = sampleUiState
        val grid = rememberLazyListState()
        BonusesHistory(state = state, grid = grid, takePrimaryActionController = { /* NO_OP */
        })
    }

    private val dialogActionContent = @Composable {
        // Unlike the sampleUiState leaves, this one and summaryContent render defaultUiState.
        val state = defaultUiState
        val grid = rememberLazyListState()
        BonusesHistory(state = state, grid = grid, takePrimaryActionController = { /* NO_OP */
        })
    }

    private val menuItemContent = @Composable {
        val state = sampleUiState
        val grid = rememberLazyListState()
        BonusesHistory(state = state, grid = grid, takePrimaryActionController = { /* NO_OP */
        })
    }

    private val bannerContent = @Composable {
        Surface(content = tabContent)
    }

    private val cardContent = @Composable {
        Surface(content = badgeContent)
    }

    private val listFooterContent = @Composable {
        Surface(content = dateHeaderContent)
    }

    private val bonusRowContent = @Composable {
        val state = sampleUiState
        val grid = rememberLazyListState()
        BonusesHistory(state = state, grid = grid, takePrimaryActionController = { /* NO_OP */
        })
    }

    private val pointsLabelContent = @Composable {
        val state = sampleUiState
        val grid = rememberLazyListState()
        BonusesHistory(state = state, grid = grid, takePrimaryActionController = { /* NO_OP */
        })
    }

    private val tabContent = @Composable {
        val state = sampleUiState
        val grid = rememberLazyListState()
        BonusesHistory(state = state, grid = grid, takePrimaryActionController = { /* NO_OP */
        })
    }

    /**
     * Like every wrapper here, this adds only a Surface around summaryContent and no state of its
     * own.
     */
    private val filterContent = @Composable {
        Surface(content = summaryContent)
    }

    private val totalsContent = @Composable {
        Surface(content = closeButtonContent)
    }

    private val detailRowContent = @Composable {
        Surface(content = bonusRowContent)
    }

    private val rowSeparatorContent = @Composable {
        Surface(content = pointsLabelContent)
    }

    private val summaryContent = @Composable {
        val state = defaultUiState
        val grid = rememberLazyListState()
        BonusesHistory(state = state, grid = grid, takePrimaryActionController = { /* NO_OP */
        })
    }

    private val dateHeaderContent = @Composable {
        val state = sampleUiState
        val grid = rememberLazyListState()
        BonusesHistory(state = state, grid = grid, takePrimaryActionController = { /* NO_OP */
        })
    }
}
