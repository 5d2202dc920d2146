/*
 * Shows the catalog filter screen. A progress bar is shown until the presenter delivers which
 * options exist (AvailableFilterDTO) and which are chosen (CatalogFilter); then the rows and
 * checkboxes take their visibility, color and enabled state from both. Both objects are held in
 * the data binding, and every refresh path first checks that both are present. Checkbox clicks go
 * to the presenter's performed-state setters, row clicks pass the available and chosen options to
 * the router's sub-choosers, and reset icons clear one kind of filter. The view callback
 * onFilterApplied closes any container panel, posts FilterAppliedEvent and picks the next screen
 * from the launch flags.
 */
package gb.cydatra.pro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import gb.cydatra.pro.R;
import gb.cydatra.pro.databinding.FragmentFilterBinding;
import gb.cydatra.pro.model.CatalogFilter;
import gb.cydatra.pro.model.dto.AvailableFilterDTO;
import gb.cydatra.pro.domain.model.GoodsListIds;
import gb.cydatra.pro.model.params.GoodsListSource;
import gb.cydatra.pro.presentation.presenter.FilterPresenter;

import events.FilterAppliedEvent;
import events.FilterSavedEvent;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import app.di.ClientComponent;

import base.BaseFragment;

import gb.cydatra.pro.domain.legacy.event.Events;

import views.FilterView;

public class FilterFragment extends BaseFragment implements FilterView {
    /**
     * Set in onViewCreated and null before it. It also holds the current AvailableFilterDTO and
     * CatalogFilter, which most methods here read back through getAvailableFilter and
     * getCatalogFilter.
     */
    private FragmentFilterBinding binding;

    /**
     * Filled by FilterFragment$$PresentersBinder, which builds the presenter through
     * createFilterPresenter.
     */
    @InjectPresenter
    FilterPresenter presenter;

    /**
     * Assigned in injectDependencies and read by createFilterPresenter, so it must be set before
     * Moxy asks for the presenter.
     */
    private ClientComponent component;

    /**
     * With-sale and hot-offer exclude each other: checking with-sale unchecks checkBox4 and tells
     * the presenter that hot-offer is off before with-sale is reported.
     */
    private void onWithSaleFilterClick(View view) {
        boolean checked = binding.checkBox6.isChecked();
        if (checked) {
            binding.checkBox4.setChecked(false);
            presenter.setPerformedHotOffer(false);
        }
        // This reduces to "available or checked". For example, if with-sale is unavailable and the
        // user unchecks it, the box becomes disabled and cannot be checked again until the option
        // is available.
        boolean enabled = binding.getAvailableFilter().isAvailableWithSale() || (!binding.getAvailableFilter().isAvailableWithSale() && checked);
        binding.checkBox6.setEnabled(enabled);
        presenter.setPerformedWithSale(binding.checkBox6.isChecked());
    }

    private void onCategoryResetClick(View view) {
        presenter.clearCategoryGroupFilter();
    }

    /**
     * Each key written here is read back by the private getters below. isOpenedFromGoodsList,
     * isOpenedFromCart and fromFilter control navigation in onApplyClick and onFilterApplied.
     */
    public static FilterFragment newInstance(GoodsListIds ids, boolean isOpenedFromGoodsList, boolean isOpenedFromCart, boolean fromFilter) {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putParcelable("catalog_ids", ids);
        args.putBoolean("open_filter_from_goods_list", isOpenedFromGoodsList);
        args.putBoolean("open_filter_from_cart", isOpenedFromCart);
        args.putBoolean("from_filter", fromFilter);
        fragment.setArguments(args);
        return fragment;
    }

    private GoodsListIds getCatalogIds() {
        // getArguments() is null unless the fragment was built through newInstance, so this and
        // the other argument readers would then throw.
        return getArguments().getParcelable("catalog_ids");
    }

    private String getCategorySubGroupIdArg() {
        GoodsListIds ids = getCatalogIds();
        // A missing ids parcel yields null here, and createFilterPresenter passes that null to the
        // presenter.
        return ids == null ? null : ids.getCategorySubGroupId();
    }

    private String getSubGroupIdArg() {
        GoodsListIds ids = getCatalogIds();
        return ids == null ? null : ids.getSubGroupId();
    }

    private boolean isOpenedFromCart() {
        return getArguments().getBoolean("open_filter_from_cart");
    }

    private boolean isFromFilter() {
        return getArguments().getBoolean("from_filter");
    }

    private boolean isOpenedFromGoodsList() {
        return getArguments().getBoolean("open_filter_from_goods_list");
    }

    /**
     * Callers must make sure both the available and the catalog filter are already in the binding,
     * because both helpers dereference them without checks.
     */
    private void updateFilterState() {
        applyVisibility();
        applyTextColors();
    }

    // Options that are still selected but no longer available are shown in the secondary color.
    private void applyTextColors() {
        int enabledColor = ContextCompat.getColor(getContext(), R.color.textColorPrimary2);
        int disabledColor = ContextCompat.getColor(getContext(), R.color.textColorSecondary);
        // For example, if from-history is selected (isFromHistory true) but no longer available,
        // label2 gets textColorSecondary; in every other combination it gets textColorPrimary2.
        boolean fromHistoryUnavailable = !binding.getAvailableFilter().isAvailableFromHistory() && binding.getCatalogFilter().isFromHistory();
        binding.label2.setTextColor(fromHistoryUnavailable ? disabledColor : enabledColor);
        boolean bestsellerUnavailable = !binding.getAvailableFilter().isAvailableBestseller() && binding.getCatalogFilter().isBestseller();
        binding.checkBox2.setTextColor(bestsellerUnavailable ? disabledColor : enabledColor);
        boolean favoritesUnavailable = !binding.getAvailableFilter().isAvailableFavorites() && binding.getCatalogFilter().isFavorites();
        binding.checkBox3.setTextColor(favoritesUnavailable ? disabledColor : enabledColor);
        boolean newsUnavailable = !binding.getAvailableFilter().isAvailableNews() && binding.getCatalogFilter().isNews();
        binding.checkBox5.setTextColor(newsUnavailable ? disabledColor : enabledColor);
        boolean hotOfferUnavailable = !binding.getAvailableFilter().isAvailableHotOffer() && binding.getCatalogFilter().isHotOffer();
        binding.checkBox4.setTextColor(hotOfferUnavailable ? disabledColor : enabledColor);
        boolean withSaleUnavailable = !binding.getAvailableFilter().isAvailableWithSale() && binding.getCatalogFilter().isWithSale();
        binding.checkBox6.setTextColor(withSaleUnavailable ? disabledColor : enabledColor);
        boolean bargainUnavailable = !binding.getAvailableFilter().isAvailableBargain() && binding.getCatalogFilter().isBargain();
        binding.checkBox1.setTextColor(bargainUnavailable ? disabledColor : enabledColor);
    }

    // An option is shown when it is available or already selected.
    private void applyVisibility() {
        // For example, if from-history is unavailable and not selected, group3 is hidden; if
        // either flag is true, it stays visible.
        boolean fromHistoryShown = binding.getAvailableFilter().isAvailableFromHistory() || binding.getCatalogFilter().isFromHistory();
        // Hidden options are View.GONE, so they take no space.
        binding.group3.setVisibility(fromHistoryShown ? View.VISIBLE : View.GONE);
        boolean bestsellerShown = binding.getAvailableFilter().isAvailableBestseller() || binding.getCatalogFilter().isBestseller();
        binding.checkBox2.setVisibility(bestsellerShown ? View.VISIBLE : View.GONE);
        boolean favoritesShown = binding.getAvailableFilter().isAvailableFavorites() || binding.getCatalogFilter().isFavorites();
        binding.checkBox3.setVisibility(favoritesShown ? View.VISIBLE : View.GONE);
        boolean newsShown = binding.getAvailableFilter().isAvailableNews() || binding.getCatalogFilter().isNews();
        binding.checkBox5.setVisibility(newsShown ? View.VISIBLE : View.GONE);
        boolean hotOfferShown = binding.getAvailableFilter().isAvailableHotOffer() || binding.getCatalogFilter().isHotOffer();
        binding.checkBox4.setVisibility(hotOfferShown ? View.VISIBLE : View.GONE);
        boolean withSaleShown = binding.getAvailableFilter().isAvailableWithSale() || binding.getCatalogFilter().isWithSale();
        binding.checkBox6.setVisibility(withSaleShown ? View.VISIBLE : View.GONE);
        boolean bargainShown = binding.getAvailableFilter().isAvailableBargain() || binding.getCatalogFilter().isBargain();
        binding.checkBox1.setVisibility(bargainShown ? View.VISIBLE : View.GONE);
    }

    /**
     * Every chooser row follows this pattern: it passes the available options, the current
     * selection and the cart flag to the router, which opens the matching sub-screen.
     */
    private void onPromotionFilterClick(View view) {
        hideKeyboard();
        router.openPromotionFilter(binding.getAvailableFilter().getAvailableActionFilter(), binding.getCatalogFilter().getPromotionFilter(), isOpenedFromCart());
    }

    private void onPromotionResetClick(View view) {
        presenter.clearPromotionFilter();
    }

    private void onBrandFilterClick(View view) {
        hideKeyboard();
        router.openBrandFilter(binding.getAvailableFilter().getAvailableBrandFilter(), binding.getCatalogFilter().getBrandFilter(), isOpenedFromCart());
    }

    /**
     * Bound to applyButton in bindClearAllListener; it hands the pending selections to the
     * presenter through applyPerformedFilter.
     */
    private void onClearAllClick(View view) {
        hideKeyboard();
        presenter.applyPerformedFilter();
    }

    private void onOpenHistoryClick(View view) {
        router.openHistoryPeriodChooser(isOpenedFromCart());
    }

    /**
     * Mirrors onWithSaleFilterClick: checking hot-offer clears with-sale in both the checkbox and
     * the presenter. The box stays enabled only while hot-offer is available or still checked.
     */
    private void onHotOfferFilterClick(View view) {
        boolean hotOfferChecked = binding.checkBox4.isChecked();
        boolean hotOfferEnabled = false;
        if (hotOfferChecked) {
            binding.checkBox6.setChecked(false);
            presenter.setPerformedWithSale(false);
        }
        if (binding.getAvailableFilter().isAvailableHotOffer() || (!binding.getAvailableFilter().isAvailableHotOffer() && hotOfferChecked)) {
            hotOfferEnabled = true;
        }
        binding.checkBox4.setEnabled(hotOfferEnabled);
        presenter.setPerformedHotOffer(binding.checkBox4.isChecked());
    }

    private void onSearchResetClick(View view) {
        // Turns the from-history filter off and passes period 0 with it.
        presenter.setPerformedFromHistory(false, 0);
    }

    private void onCountryResetClick(View view) {
        presenter.clearCountyFilter();
    }

    private void onCategoryFilterClick(View view) {
        hideKeyboard();
        router.openCategoryGroupFilter(binding.getAvailableFilter().getAvailableCategoryGroupFilter(), binding.getCatalogFilter().getCategoryGroupFilter(), isOpenedFromCart());
    }

    private void onProductTypeFilterClick(View view) {
        hideKeyboard();
        router.openProductTypeFilter(binding.getAvailableFilter().getAvailableProductTypeFilter(), binding.getCatalogFilter().getProductTypeFilter(), isOpenedFromCart());
    }

    private void onProductTypeResetClick(View view) {
        presenter.clearProductTypeFilter();
    }

    private void onBrandResetClick(View view) {
        presenter.clearBrandFilter();
    }

    private void onCountryFilterClick(View view) {
        hideKeyboard();
        router.openCountryFilter(binding.getAvailableFilter().getAvailableCountryFilter(), binding.getCatalogFilter().getCountryFilter(), isOpenedFromCart());
    }

    private void onManufacturerFilterClick(View view) {
        hideKeyboard();
        router.openManufacturerFilter(binding.getAvailableFilter().getAvailableManufacturerFilter(), binding.getCatalogFilter().getManufacturerFilter(), isOpenedFromCart());
    }

    private void onManufacturerResetClick(View view) {
        presenter.clearManufacturerFilter();
    }

    /**
     * The bargain, bestseller, favorites and news handlers share one rule: the box is disabled
     * once it is unchecked while its option is unavailable. The checkbox's new state is then
     * reported to the presenter.
     */
    private void onBargainFilterClick(View view) {
        boolean bargainEnabled = binding.getAvailableFilter().isAvailableBargain() || (!binding.getAvailableFilter().isAvailableBargain() && binding.checkBox1.isChecked());
        binding.checkBox1.setEnabled(bargainEnabled);
        presenter.setPerformedBargain(binding.checkBox1.isChecked());
    }

    private void onBestsellerFilterClick(View view) {
        boolean bestsellerEnabled = binding.getAvailableFilter().isAvailableBestseller() || (!binding.getAvailableFilter().isAvailableBestseller() && binding.checkBox2.isChecked());
        binding.checkBox2.setEnabled(bestsellerEnabled);
        presenter.setPerformedBestseller(binding.checkBox2.isChecked());
    }

    private void onFavoritesFilterClick(View view) {
        boolean favoritesEnabled = binding.getAvailableFilter().isAvailableFavorites() || (!binding.getAvailableFilter().isAvailableFavorites() && binding.checkBox3.isChecked());
        binding.checkBox3.setEnabled(favoritesEnabled);
        presenter.setPerformedFavorites(binding.checkBox3.isChecked());
    }

    private void onNewsFilterClick(View view) {
        boolean newsEnabled = binding.getAvailableFilter().isAvailableNews() || (!binding.getAvailableFilter().isAvailableNews() && binding.checkBox5.isChecked());
        binding.checkBox5.setEnabled(newsEnabled);
        presenter.setPerformedNews(binding.checkBox5.isChecked());
    }

    /**
     * Resets the filter and announces it first, then closes. A surrounding container closes its panel.
     * The router leaves only for a single-pane screen opened from another filter screen and not
     * from the cart.
     */
    private void onApplyClick(View view) {
        hideKeyboard();
        presenter.resetFilter();
        Events.INSTANCE.post(new FilterSavedEvent());
        if (isInContainer()) {
            getContainer().closeFilter();
        }
        if (!isOpenedFromCart() && !isTwoPane() && isFromFilter()) {
            router.exit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the fragment leaves the foreground, not only on the
        // explicit clicks that call hideKeyboard.
        hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After returning from a sub-chooser, either object may still be missing, so the state is
        // only redrawn when both are bound.
        if (binding.getAvailableFilter() != null && binding.getCatalogFilter() != null) {
            updateFilterState();
        }
        updateTitle();
    }

    @Override
    protected void injectDependencies() {
        // Must run before createFilterPresenter, which reads component.
        this.component = getAppComponent().getClientComponent();
    }

    @Override
    public void showFilterError(Throwable error) {
        handleError(error);
    }

    @Override
    public void onFilterApplied(boolean wasChanged) {
        if (getContainer() != null) {
            getContainer().closeFilter();
        }
        Events.INSTANCE.post(new FilterAppliedEvent());
        // Navigation happens only on a single-pane screen that was not opened from the cart, and
        // only when the screen was either not opened from the goods list or was opened from
        // another filter. For example, opened from the goods list with fromFilter false, the
        // screen only closes its container and posts the event.
        if (!isOpenedFromCart() && !isTwoPane() && (!isOpenedFromGoodsList() || isFromFilter())) {
            // When the filter changed, the screen returns to the previous screen; when it did not,
            // a goods list for the same catalog ids is opened instead.
            if (wasChanged) {
                router.exit();
            } else {
                // Only the last of the six GoodsListSource flags is set.
                GoodsListSource source = new GoodsListSource(false, false, false, false, false, true);
                router.openGoodsList(getCatalogIds(), null, false, source);
            }
        }
    }

    @Override
    public void showAvailableFilter(AvailableFilterDTO availableFilterDto) {
        // The available filter is stored first so that updateFilterState can read it; the screen
        // is redrawn only if the catalog filter has already arrived.
        binding.setAvailableFilter(availableFilterDto);
        if (binding.getCatalogFilter() != null) {
            updateFilterState();
        }
        // Swaps the progress bar for the content group, reversing showProgress.
        binding.progressBar.setVisibility(View.GONE);
        binding.group1.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCatalogFilter(CatalogFilter catalogFilter, boolean isEmpty, boolean isDefault, boolean isNotFirstLoad) {
        binding.setCatalogFilter(catalogFilter);
        // isDefault drives the select-all binding variable.
        binding.setSelectAll(isDefault);
        // On the first load no redraw happens here; showAvailableFilter or onResume redraws once
        // both objects are present.
        if (binding.getAvailableFilter() != null && isNotFirstLoad) {
            updateFilterState();
        }
    }

    @Override
    public void onAvailableFilterError(Throwable throwable) {
        // On error, the content is revealed anyway. The available filter stays unset, so no
        // refresh path runs updateFilterState until it arrives.
        binding.progressBar.setVisibility(View.GONE);
        binding.group1.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.group1.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding must exist before any listener is set or any presenter callback touches
        // binding.
        binding = FragmentFilterBinding.bind(view);
        bindAllListeners();
    }

    /**
     * Each helper sets a listener on a different view, so the call order does not matter.
     */
    private void bindAllListeners() {
        bindManufacturerListeners();
        bindBrandListeners();
        bindCountryListeners();
        bindProductTypeListeners();
        bindCategoryListeners();
        bindSearchListeners();
        bindWithSaleListener();
        bindHotOfferListener();
        bindBestsellerListener();
        bindFavoritesListener();
        bindNewsListener();
        bindBargainListener();
        bindPromotionListeners();
        bindClearAllListener();
        bindApplyListener();
    }

    private void bindClearAllListener() {
        // applyButton runs the clear-all handler, which calls presenter.applyPerformedFilter.
        binding.applyButton.setOnClickListener(view -> onClearAllClick(view));
    }

    private void bindApplyListener() {
        // resetButton runs onApplyClick, which resets the filter, posts FilterSavedEvent and may
        // close the screen.
        binding.resetButton.setOnClickListener(view -> onApplyClick(view));
    }

    private void bindPromotionListeners() {
        // The cartBottomBar view opens the promotion chooser, and icon7 clears the promotion
        // filter.
        binding.cartBottomBar.setOnClickListener(view -> onPromotionFilterClick(view));
        binding.icon7.setOnClickListener(view -> onPromotionResetClick(view));
    }

    private void bindBargainListener() {
        binding.checkBox1.setOnClickListener(view -> onBargainFilterClick(view));
    }

    private void bindNewsListener() {
        binding.checkBox5.setOnClickListener(view -> onNewsFilterClick(view));
    }

    private void bindFavoritesListener() {
        binding.checkBox3.setOnClickListener(view -> onFavoritesFilterClick(view));
    }

    private void bindBestsellerListener() {
        binding.checkBox2.setOnClickListener(view -> onBestsellerFilterClick(view));
    }

    private void bindHotOfferListener() {
        binding.checkBox4.setOnClickListener(view -> onHotOfferFilterClick(view));
    }

    private void bindWithSaleListener() {
        binding.checkBox6.setOnClickListener(view -> onWithSaleFilterClick(view));
    }

    private void bindSearchListeners() {
        // group3 is the from-history row: tapping it opens the period chooser, and icon4 switches
        // from-history off.
        binding.group3.setOnClickListener(view -> onOpenHistoryClick(view));
        binding.icon4.setOnClickListener(view -> onSearchResetClick(view));
    }

    private void bindCategoryListeners() {
        // sectionContainer opens the category chooser, and icon2 clears the category filter.
        binding.sectionContainer.setOnClickListener(view -> onCategoryFilterClick(view));
        binding.icon2.setOnClickListener(view -> onCategoryResetClick(view));
    }

    private void bindCountryListeners() {
        // The country, manufacturer and product-type rows (group2, group4, group5) each pair with
        // the reset icon bound next to them (icon3, icon5, icon6).
        binding.group2.setOnClickListener(view -> onCountryFilterClick(view));
        binding.icon3.setOnClickListener(view -> onCountryResetClick(view));
    }

    private void bindManufacturerListeners() {
        binding.group4.setOnClickListener(view -> onManufacturerFilterClick(view));
        binding.icon5.setOnClickListener(view -> onManufacturerResetClick(view));
    }

    private void bindProductTypeListeners() {
        binding.group5.setOnClickListener(view -> onProductTypeFilterClick(view));
        binding.icon6.setOnClickListener(view -> onProductTypeResetClick(view));
    }

    private void bindBrandListeners() {
        // topContainer opens the brand chooser, and icon1 clears the brand filter.
        binding.topContainer.setOnClickListener(view -> onBrandFilterClick(view));
        binding.icon1.setOnClickListener(view -> onBrandResetClick(view));
    }

    /**
     * Called by the binder's providePresenter. It reads component and the fragment arguments, so
     * injectDependencies must have run and the arguments must come from newInstance.
     */
    @ProvidePresenter
    public FilterPresenter createFilterPresenter() {
        FilterPresenter presenter = component.getFilterPresenter();
        // The sub-group id from the catalog ids goes to setSearchText, and the category sub-group
        // id goes to setSearchSort; each is null when no ids were passed.
        presenter.setSearchText(getSubGroupIdArg());
        presenter.setSearchSort(getCategorySubGroupIdArg());
        presenter.setInCart(isOpenedFromCart());
        return presenter;
    }
}
