/*
 * Drives the club screen. On creation it loads the section buttons and the report widgets in two
 * separate coroutines and merges each result into GarleRenUiState. User taps arrive as
 * GarleRenUiAction values through onAction and dispatchUiAction. Each tap is reported to analytics
 * and then becomes a one-shot GarleRenUiEvent for the screen to act on. The payload may carry an
 * article id, which is opened once the buttons load.
 */
package garleren

import app.avocado.AvocadoDetailLoader
import app.avocado.AvocadoLoader
import gb.cydatra.pro.domain.model.garleren.AvocadoSection
import gb.cydatra.pro.domain.model.garleren.AvocadoSectionType
import gb.cydatra.pro.domain.model.garleren.AvocadoWidget
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.screen.garleren.GarleRenPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import app.mvi.BaseViewModel
import app.story.GetStoryByIdUseCase
import kotlinx.coroutines.launch
import java.io.IOException

class GarleRenViewModel(
  private val getAvocadoButtonsUseCase: AvocadoLoader,
  private val getAvocadoWidgetsUseCase: AvocadoDetailLoader,
  private val getStoryUseCase: GetStoryByIdUseCase,
  private val payload: GarleRenPayload
) : BaseViewModel<GarleRenUiState, GarleRenUiEvent, GarleRenUiAction>() {

  private val initialState = GarleRenUiState()

  override fun createInitialState(): GarleRenUiState = initialState

  /**
   * Loading starts as soon as the view model is built, so the initial state already has both
   * loading flags set to true.
   */
  init {
    loadContent()
  }

  fun dispatchUiAction(uiAction: GarleRenUiAction) {
    when (uiAction) {
      is GarleRenUiAction.SectionClick -> handleSectionClick(uiAction.section)
      is GarleRenUiAction.WidgetClick -> handleWidgetClick(uiAction.widget)
    }
  }

  /**
   * Every section tap is reported by its section name before routing. An UNDEFINED section is
   * still reported but opens nothing.
   */
  private fun handleSectionClick(section: AvocadoSection) {
    AppMetricaReporter.reportEventWithParam(AnalyticsEvent.AVOCADO_SECTION_CLICK, section.name)
    when (section.type) {
      AvocadoSectionType.WEBVIEW -> addUiEvent(GarleRenUiEvent.OpenWebView(section.name, section.url))
      AvocadoSectionType.STORIES -> openStories(section.stories, section.name)
      AvocadoSectionType.STORY -> openStory(section.story)
      AvocadoSectionType.PRODUCTS -> addUiEvent(GarleRenUiEvent.OpenProducts(section.articles))
      AvocadoSectionType.NEWS -> addUiEvent(GarleRenUiEvent.OpenVeldeTra())
      AvocadoSectionType.ORDER_TEMPLATES -> openDalteRio()
      AvocadoSectionType.UNDEFINED -> {}
    }
  }

  private fun handleWidgetClick(widget: AvocadoWidget) {
    // Widgets are reported by their type's server value, whereas sections are reported by their
    // name.
    AppMetricaReporter.reportEventWithParam(AnalyticsEvent.AVOCADO_WIDGET_CLICK, widget.type.serverValue)
    addUiEvent(GarleRenUiEvent.OpenReport(widget.reportUrl))
  }

  private fun openDalteRio() {
    AppMetricaReporter.reportEventWithValue(AnalyticsEvent.ORDER_TEMPLATES_CLICK, UiLabel.AVOCADO_CLUB)
    addUiEvent(GarleRenUiEvent.OpenDalteRio)
  }

  /**
   * The story is fetched only to check that it exists. A null result drops the tap silently, and
   * only the id goes into the event.
   */
  private fun openStory(id: String) {
    scope.launch {
      val story = getStoryUseCase.fetchStory(id)
      if (story != null) {
        addUiEvent(GarleRenUiEvent.OpenStory(id))
      }
    }
  }

  private fun openStories(ids: List<String>, title: String) {
    addUiEvent(GarleRenUiEvent.OpenCaltaRio(ids, title))
  }

  private fun loadContent() {
    scope.launch {
      try {
        // Clearing the placeholder here matters on retry, so that an earlier no-internet
        // placeholder disappears while loading runs again.
        updateState { it.copy(isLoading = true, placeholder = null) }
        val buttons = getAvocadoButtonsUseCase.loadAvocado()
        updateState { it.copy(isLoading = false, buttons = buttons) }
        // Open the requested article right away when the club has a news section
        val articleId = payload.articleId
        // This runs only after a successful button load. If the first load fails, the article
        // opens on the retry that succeeds.
        if (articleId != null && buttons.isNotEmpty()) {
          val containsNews = buttons.any { it.type == AvocadoSectionType.NEWS }
          if (containsNews) {
            addUiEvent(GarleRenUiEvent.OpenVeldeTra(articleId))
          }
        }
      } catch (ex: Throwable) {
        // Only an IOException shows a placeholder, and its retry click reruns loadContent, which
        // reloads the widgets too. Any other failure ends loading with no placeholder and leaves
        // the buttons list as it was.
        val placeholder =
          if (ex is IOException) Placeholder.NoInternet(onRetryClick = { loadContent() }) else null
        updateState { it.copy(isLoading = false, placeholder = placeholder) }
      }
    }

    // Widgets load independently of the buttons, and each coroutine touches only its own fields. A
    // failure in the button load therefore does not block the widgets.
    scope.launch {
      try {
        val widgets = getAvocadoWidgetsUseCase.loadAvocadoDetails()
        updateState { it.copy(widgetsAreLoading = false, widgets = widgets) }
      } catch (ignored: Throwable) {
        // A widget failure is not shown to the user; the list becomes empty and loading ends.
        updateState { it.copy(widgetsAreLoading = false, widgets = emptyList()) }
      }
    }
  }

  /**
   * Any event that is not an GarleRenUiAction throws a ClassCastException here.
   */
  override fun onAction(action: GarleRenUiAction) = dispatchUiAction(action)

  override fun onError(ex: Throwable) {
    ErrorLogger.logError(ex)
  }
}
