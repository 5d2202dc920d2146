/*
 * Hosts the bonus list screen as a Compose tree inside a view-binding layout: the fragment injects
 * its assisted factory, builds the view model lazily through it, and renders the view model's
 * state with BonusListScreen. Clicking a bonus opens product details in the gift section through
 * the host. Loading errors arrive as one-off UI events that are handed to the base class's error
 * handling.
 */
package bonuslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.BonusListScreen
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.domain.model.cart.Bonus
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import app.mvi.BaseBindingFragment
import app.theme.Scaffold
import belvidor.refundrequests.BelviDorRequestsEffect

class BonusListFragment :
    BaseBindingFragment<FragmentComposeBinding, BonusListUiState, BonusListUiEvent, BelviDorRequestsEffect, BonusListViewModel>() {

    /**
     * The delegate is lazy, so the factory lambda runs only on the first read of viewModel;
     * assistedFactory must be injected by then or the lateinit read throws.
     */
    override val viewModel: BonusListViewModel by viewModels { createViewModelFactory() }

    lateinit var assistedFactory: BonusListAssistedFactory

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view rather than the fragment itself.
        binding.root.apply {
            // set composition strategy
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // and set Composable content
            setContent {
                setupUi()
            }
        }
    }

    @Composable
    private fun setupUi() {
        // collect state flow as lifecycle-aware State
        val uiState = viewModel.readOnlyState.collectAsStateWithLifecycle()
        Scaffold { setupUiContent(uiState) }
    }

    @Composable
    private fun setupUiContent(uiState: State<BonusListUiState>) {
        BonusListScreen(
            uiState = uiState.value,
            onBonusClicked = ::onBonusClicked,
        )
    }

    private fun onBonusClicked(bonus: Bonus) {
        openProductDetails(bonus.article, bonus.goodsId)
    }

    override fun handleUiEvent(event: BonusListUiEvent) {
        when (event) {
            is BonusListUiEvent.ProcessLoadingError -> processError(event.e)
        }
    }

    override fun onUiStateChanged(uiState: BonusListUiState) {
        // empty
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(
                modelClass: Class<T>
            ): T {
                // Ignores modelClass and always returns the assisted-built view model; the
                // unchecked cast holds because this factory is only passed to the viewModels
                // delegate for BonusListViewModel.
                return assistedFactory.create() as T
            }
        }

    private fun openProductDetails(article: String, goodsId: String) {
        // When host is null the click does nothing; the payload always carries the gift section.
        host?.showDetailedProduct(
            DetailedProductPayload(
                article = article,
                section = ProductSection.GIFT
            )
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): BonusListFragment = BonusListFragment()
    }
}
