/*
 * Snapshot of everything the main screen renders, implementing UiState: shop, story, carousel,
 * social and button lists, with loading, refreshing, visibility and demo flags plus optional
 * catalog sync state, placeholder and contract limits.
 */
package app.main

import gb.cydatra.pro.domain.model.ButtonForMain
import gb.cydatra.pro.domain.model.ContractLimits
import gb.cydatra.pro.domain.model.WebPortal
import gb.cydatra.pro.domain.model.story.Story
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.model.ShopMainUiModel
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.ui.model.MetricsData
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.utils.UiLabel
import app.mvi.UiState

/**
 * The defaults describe an empty screen where only the widget counts as loading, since
 * widgetIsLoading starts true; stories and storiesIsLoading are internal, so code outside this
 * module cannot read them, and metricsData is tagged with UiLabel.MAIN.
 */
data class MainUiState(
    val needScrollToTop: Boolean = false,

    val shops: List<ShopMainUiModel> = listOf(),
    val shopsIsVisible: Boolean = false,
    internal val stories: List<Story> = listOf(),
    internal val storiesIsLoading: Boolean = false,
    val carousels: List<CarouselUiModel> = listOf(),
    val carouselsIsLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val catalogSyncState: CatalogSyncState? = null,
    val placeholder: Placeholder? = null,
    val isDemo: Boolean = false,
    val contractLimitsWidget: ContractLimits? = null,
    val widgetIsLoading: Boolean = true,
    val socials: List<WebPortal> = listOf(),
    val buttonsForMain: List<ButtonForMain> = listOf(),
    val metricsData: MetricsData = MetricsData(screen = UiLabel.MAIN),

    ) : UiState
