package app.main

import gb.cydatra.pro.domain.model.ContractLimits
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.ui.model.MetricsData
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.utils.UiLabel
import app.mvi.UiState

/**
 * Every field has a default, so MainUiState() is a valid initial state.
 */
data class MainUiState(
    val needScrollToTop: Boolean = false,

    val shops: List<Shop> = listOf(),
    val shopsIsVisible: Boolean = false,
    internal val stories: List<Story> = listOf(),
    internal val storiesIsLoading: Boolean = false,
    val carousels: List<MainCarousel> = listOf(),
    val carouselsIsLoading: Boolean = false,
    val catalogSyncState: CatalogSyncState? = null,
    val placeholder: Placeholder? = null,
    val isDemo: Boolean = false,
    val contractLimitsWidget: ContractLimits? = null,
    val widgetIsLoading: Boolean = true,
    val socials: List<Socials> = listOf(),
    val buttonsForMain: List<MainButton> = listOf(),
    val metricsData: MetricsData = MetricsData(label = UiLabel.MAIN),

    ) : UiState
