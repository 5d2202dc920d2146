/*
 * Binds the filter screen to two inputs, the available filter options and the current catalog
 * filter, and turns them into section visibility, checkbox states, icon visibility and label text.
 * Each setter stores its input, sets its own dirty bit under the object lock and asks for a
 * rebind. executeBindings later takes and clears those bits in one step and updates only the views
 * fed by the inputs that changed. Section containers get their visibility from both inputs
 * together, the checkboxes, icons and two labels follow the catalog filter, and the bottom bar
 * follows the available filter alone.
 */
package gb.cydatra.pro.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.GoodsBindingAdapters;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.CatalogFilter;
import gb.cydatra.pro.model.dto.AvailableFilterDTO;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;

import java.util.List;

/**
 * Holds no view fields of its own apart from the root; the views sit in FragmentFilterBinding
 * fields, filled once through its constructor, and this class keeps them in step with the two
 * filter inputs.
 */
public class FragmentFilterBindingLandImpl extends FragmentFilterBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; slots 27 to 40 follow the root and bound views in slots 0 to 26, and the
     * constructor casts each slot to a fixed type, so a slot change here must be matched there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 27);
        sViewsWithIds.put(R.id.scroll_view, 28);
        sViewsWithIds.put(R.id.from_history_filter, 29);
        sViewsWithIds.put(R.id.from_history_text_view, 30);
        sViewsWithIds.put(R.id.tv_vendor, 31);
        sViewsWithIds.put(R.id.tv_brand, 32);
        sViewsWithIds.put(R.id.tv_country, 33);
        sViewsWithIds.put(R.id.tv_promotion_title, 34);
        sViewsWithIds.put(R.id.product_type_title, 35);
        sViewsWithIds.put(R.id.tv_category_group_title, 36);
        sViewsWithIds.put(R.id.action, 37);
        sViewsWithIds.put(R.id.apply, 38);
        sViewsWithIds.put(R.id.reset, 39);
        sViewsWithIds.put(R.id.progress, 40);
    }
    /**
     * Root FrameLayout from slot 0; the base constructor takes no parameter for it, so it is kept
     * here to clear its tag.
     */
    private final FrameLayout mboundView0;
    // bit 1: available filter, bit 2: catalog filter, bit 8: full rebind
    private long mDirtyFlags = -1L;

    public FragmentFilterBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // 41 is the size of the bindings array, one slot for each index from 0 to 40 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentFilterBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields and the views in the base constructor's parameter
        // order; each cast must match the view type in that slot or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[37]
            , (android.widget.Button) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ProgressBar) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[39]
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            );
        // Clears the tags by which mapBindings found the bound views, so no binding tag is left on
        // them.
        this.topContainer.setTag(null);
        this.titleText.setTag(null);
        this.sectionContainer.setTag(null);
        this.sectionTitle.setTag(null);
        this.checkBox1.setTag(null);
        this.checkBox2.setTag(null);
        this.checkBox3.setTag(null);
        this.checkBox4.setTag(null);
        this.checkBox5.setTag(null);
        this.checkBox6.setTag(null);
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        this.icon3.setTag(null);
        this.icon4.setTag(null);
        this.icon5.setTag(null);
        this.icon6.setTag(null);
        this.icon7.setTag(null);
        this.group2.setTag(null);
        this.group3.setTag(null);
        this.label3.setTag(null);
        this.group4.setTag(null);
        this.label4.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.group5.setTag(null);
        this.label5.setTag(null);
        this.cartBottomBar.setTag(null);
        this.label7.setTag(null);
        // Ties the root view to this binding so a later lookup from the view finds it.
        setRootTag(root);
        // Schedules the first full bind and replaces the initial -1 in mDirtyFlags with 8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 falls inside every mask tested in executeBindings (0xb, 9 and 0xa), so one
                // pass refreshes every view; any pending setter bits are overwritten, which loses
                // nothing because they are covered.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including one set by a setter after the last pass, means some views are out
            // of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAvailableFilter(AvailableFilterDTO AvailableFilter) {
        // The field is written before the dirty bit so that the pass queued below, which reads the
        // field after taking the bits, sees the new value.
        this.availableFilter = AvailableFilter;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Tells property-change listeners registered on this binding about the new value before
        // the rebind is queued.
        notifyPropertyChanged(1);
        // Bits from several setters accumulate in mDirtyFlags until the next pass takes them all.
        super.requestRebind();
    }
    @Override
    public void setCatalogFilter(CatalogFilter CatalogFilter) {
        // Same order as setAvailableFilter, with bit 2, which is inside the masks 0xb and 0xa but
        // not 9, so this setter alone never changes the bottom bar.
        this.catalogFilter = CatalogFilter;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSelectAll(Boolean selectAll) {
        // No dirty bit is set and no rebind is requested. executeBindings never reads selectAll,
        // so this setter changes no view.
        this.selectAll = selectAll;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them in one locked step; a setter that runs during the
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads each input once so the whole pass works from one pair of values even if a setter
        // replaces a field meanwhile.
        AvailableFilterDTO availableFilter = this.availableFilter;
        CatalogFilter catalogFilter = this.catalogFilter;
        String promotionText = null;
        List<FilterModel> availableBrandFilter;
        List<FilterModel> availableCategoryGroupFilter;
        List<FilterModel> availableCountryFilter;
        List<FilterModel> availableManufacturerFilter;
        List<FilterModel> availableProductTypeFilter;
        List<FilterModel> brandFilter;
        List<FilterModel> categoryGroupFilter;
        List<FilterModel> countryFilter;
        List<FilterModel> manufacturerFilter;
        List<FilterModel> productTypeFilter;
        List<FilterModel> promotionFilter;
        boolean availableBrandFilterIsEmpty;
        boolean availableCategoryGroupFilterIsEmpty;
        boolean availableCountryFilterIsEmpty;
        boolean availableManufacturerFilterIsEmpty;
        boolean availableProductTypeFilterIsEmpty;
        boolean brandFilterIsEmpty;
        boolean categoryGroupFilterIsEmpty;
        boolean countryFilterIsEmpty;
        boolean manufacturerFilterIsEmpty;
        boolean productTypeFilterIsEmpty;
        boolean promotionFilterIsEmpty;
        boolean catalogFilterIsBargain;
        boolean catalogFilterIsBestseller;
        boolean catalogFilterIsFavorites;
        boolean catalogFilterIsHotOffer;
        boolean catalogFilterIsNews;
        boolean catalogFilterIsWithSale;
        int catalogFilterGetFromHistoryPeriod;
        int actionVisibility;
        int brandIconVisibility;
        int categoryGroupIconVisibility;
        int countryIconVisibility;
        int manufacturerIconVisibility;
        int productTypeIconVisibility;
        int fromHistoryIconVisibility;
        int promotionIconVisibility;

        // 0xb is bits 1, 2 and 8, so derived values are computed when either input changed or on a
        // full rebind; otherwise the else branch supplies defaults and no view below is touched.
        if ((dirtyFlags & 0xbL) != 0L) {
            // 9 is bits 1 and 8, since the action list comes only from the available filter.
            if ((dirtyFlags & 9L) != 0L) {
                List<FilterModel> availableActionFilter = null;
                if (availableFilter != null) {
                    availableActionFilter = availableFilter.getAvailableActionFilter();
                }
                // A null list counts as not empty, so the bar is hidden only for a non-null empty
                // list: null gives VISIBLE, [] gives GONE, [x] gives VISIBLE.
                boolean availableActionFilterIsEmpty = availableActionFilter != null && availableActionFilter.isEmpty();
                // Bits from 0x10 upward are set only in the local copy and mark which branch was
                // taken; only some are tested later, such as the available-list-empty bits and
                // 0x400.
                dirtyFlags |= availableActionFilterIsEmpty ? 0x800000L : 0x400000L;
                actionVisibility = availableActionFilterIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                actionVisibility = View.VISIBLE;
            }

            // The available lists are read on every pass that gets here, because section
            // visibility depends on both inputs.
            if (availableFilter != null) {
                availableCountryFilter = availableFilter.getAvailableCountryFilter();
                availableProductTypeFilter = availableFilter.getAvailableProductTypeFilter();
                availableBrandFilter = availableFilter.getAvailableBrandFilter();
                availableManufacturerFilter = availableFilter.getAvailableManufacturerFilter();
                availableCategoryGroupFilter = availableFilter.getAvailableCategoryGroupFilter();
            } else {
                availableCategoryGroupFilter = null;
                availableCountryFilter = null;
                availableProductTypeFilter = null;
                availableBrandFilter = null;
                availableManufacturerFilter = null;
            }
            // The selected lists are read even when only the available filter changed, since the
            // checks after this block may need them.
            if (catalogFilter != null) {
                brandFilter = catalogFilter.getBrandFilter();
                countryFilter = catalogFilter.getCountryFilter();
                manufacturerFilter = catalogFilter.getManufacturerFilter();
                productTypeFilter = catalogFilter.getProductTypeFilter();
                categoryGroupFilter = catalogFilter.getCategoryGroupFilter();
            } else {
                brandFilter = null;
                countryFilter = null;
                manufacturerFilter = null;
                productTypeFilter = null;
                categoryGroupFilter = null;
            }

            // Each empty bit recorded in these lines (0x200000 country, 0x200000000 product type,
            // 0x20 brand, 0x20000 manufacturer, 0x80000000 category group) later triggers a check
            // of the matching selected list.
            availableCountryFilterIsEmpty = availableCountryFilter != null && availableCountryFilter.isEmpty();
            dirtyFlags |= availableCountryFilterIsEmpty ? 0x200000L : 0x100000L;
            availableProductTypeFilterIsEmpty = availableProductTypeFilter != null && availableProductTypeFilter.isEmpty();
            dirtyFlags |= availableProductTypeFilterIsEmpty ? 0x200000000L : 0x100000000L;
            availableBrandFilterIsEmpty = availableBrandFilter != null && availableBrandFilter.isEmpty();
            dirtyFlags |= availableBrandFilterIsEmpty ? 0x20L : 0x10L;
            availableManufacturerFilterIsEmpty = availableManufacturerFilter != null && availableManufacturerFilter.isEmpty();
            dirtyFlags |= availableManufacturerFilterIsEmpty ? 0x20000L : 0x10000L;
            availableCategoryGroupFilterIsEmpty = availableCategoryGroupFilter != null && availableCategoryGroupFilter.isEmpty();
            dirtyFlags |= availableCategoryGroupFilterIsEmpty ? 0x80000000L : 0x40000000L;

            // 0xa is bits 2 and 8, so the catalog-only values are computed when the catalog filter
            // changed or on a full rebind.
            if ((dirtyFlags & 0xaL) != 0L) {
                brandFilterIsEmpty = brandFilter != null && brandFilter.isEmpty();
                dirtyFlags |= brandFilterIsEmpty ? 0x800000000L : 0x400000000L;
                countryFilterIsEmpty = countryFilter != null && countryFilter.isEmpty();
                dirtyFlags |= countryFilterIsEmpty ? 0x8000000000L : 0x4000000000L;
                manufacturerFilterIsEmpty = manufacturerFilter != null && manufacturerFilter.isEmpty();
                dirtyFlags |= manufacturerFilterIsEmpty ? 0x80L : 0x40L;
                productTypeFilterIsEmpty = productTypeFilter != null && productTypeFilter.isEmpty();
                dirtyFlags |= productTypeFilterIsEmpty ? 0x200L : 0x100L;
                categoryGroupFilterIsEmpty = categoryGroupFilter != null && categoryGroupFilter.isEmpty();
                dirtyFlags |= categoryGroupFilterIsEmpty ? 0x8000L : 0x4000L;
                // Icon visibility looks only at the selected list: GONE for an empty list, VISIBLE
                // for null or a list with items.
                brandIconVisibility = brandFilterIsEmpty ? View.GONE : View.VISIBLE;
                countryIconVisibility = countryFilterIsEmpty ? View.GONE : View.VISIBLE;
                manufacturerIconVisibility = manufacturerFilterIsEmpty ? View.GONE : View.VISIBLE;
                productTypeIconVisibility = productTypeFilterIsEmpty ? View.GONE : View.VISIBLE;
                categoryGroupIconVisibility = categoryGroupFilterIsEmpty ? View.GONE : View.VISIBLE;

                // A null catalog filter reads as every flag false and a period of 0.
                if (catalogFilter != null) {
                    catalogFilterIsHotOffer = catalogFilter.isHotOffer();
                    catalogFilterIsBargain = catalogFilter.isBargain();
                    catalogFilterIsWithSale = catalogFilter.isWithSale();
                    promotionFilter = catalogFilter.getPromotionFilter();
                    catalogFilterIsNews = catalogFilter.isNews();
                    catalogFilterIsFavorites = catalogFilter.isFavorites();
                    catalogFilterGetFromHistoryPeriod = catalogFilter.getFromHistoryPeriod();
                    catalogFilterIsBestseller = catalogFilter.isBestseller();
                } else {
                    promotionFilter = null;
                    catalogFilterIsBestseller = false;
                    catalogFilterIsHotOffer = false;
                    catalogFilterIsBargain = false;
                    catalogFilterIsWithSale = false;
                    catalogFilterIsNews = false;
                    catalogFilterIsFavorites = false;
                    catalogFilterGetFromHistoryPeriod = 0;
                }
                promotionFilterIsEmpty = promotionFilter != null && promotionFilter.isEmpty();
                // 0x400 is set when the promotion list is null or has items, which keeps the
                // get(0) below off an empty list.
                dirtyFlags |= promotionFilterIsEmpty ? 0x800L | 0x2000000L : 0x400L | 0x1000000L;
                // Only a positive period shows the history icon: 0 or a negative value gives GONE,
                // 7 gives VISIBLE.
                boolean hasFromHistoryPeriod = catalogFilterGetFromHistoryPeriod > 0;
                dirtyFlags |= hasFromHistoryPeriod ? 0x2000L : 0x1000L;
                promotionIconVisibility = promotionFilterIsEmpty ? View.GONE : View.VISIBLE;
                fromHistoryIconVisibility = hasFromHistoryPeriod ? View.VISIBLE : View.GONE;
            } else {
                // Only the available filter changed: the selected-empty flags start false and are
                // set below just for sections whose available list is empty; the other values here
                // are not applied, since the views they feed need bit 2 or 8.
                brandFilterIsEmpty = false;
                countryFilterIsEmpty = false;
                manufacturerFilterIsEmpty = false;
                productTypeFilterIsEmpty = false;
                categoryGroupFilterIsEmpty = false;
                brandIconVisibility = View.VISIBLE;
                countryIconVisibility = View.VISIBLE;
                manufacturerIconVisibility = View.VISIBLE;
                productTypeIconVisibility = View.VISIBLE;
                categoryGroupIconVisibility = View.VISIBLE;
                promotionFilter = null;
                catalogFilterIsBestseller = false;
                promotionFilterIsEmpty = false;
                catalogFilterIsHotOffer = false;
                catalogFilterIsBargain = false;
                catalogFilterIsWithSale = false;
                catalogFilterIsNews = false;
                catalogFilterIsFavorites = false;
                catalogFilterGetFromHistoryPeriod = 0;
                fromHistoryIconVisibility = View.VISIBLE;
                promotionIconVisibility = View.VISIBLE;
            }
        } else {
            // No input bit is set; these defaults only satisfy definite assignment, because every
            // view update below is gated on bits that are all clear.
            availableCategoryGroupFilter = null;
            brandFilter = null;
            countryFilter = null;
            availableCountryFilter = null;
            categoryGroupFilter = null;
            manufacturerFilter = null;
            availableProductTypeFilter = null;
            availableBrandFilter = null;
            availableManufacturerFilter = null;
            productTypeFilter = null;
            promotionFilter = null;
            catalogFilterIsBestseller = false;
            actionVisibility = View.VISIBLE;
            brandIconVisibility = View.VISIBLE;
            availableCountryFilterIsEmpty = false;
            availableProductTypeFilterIsEmpty = false;
            availableBrandFilterIsEmpty = false;
            availableManufacturerFilterIsEmpty = false;
            availableCategoryGroupFilterIsEmpty = false;
            brandFilterIsEmpty = false;
            countryFilterIsEmpty = false;
            manufacturerFilterIsEmpty = false;
            productTypeFilterIsEmpty = false;
            categoryGroupFilterIsEmpty = false;
            promotionFilterIsEmpty = false;
            countryIconVisibility = View.VISIBLE;
            manufacturerIconVisibility = View.VISIBLE;
            productTypeIconVisibility = View.VISIBLE;
            categoryGroupIconVisibility = View.VISIBLE;
            catalogFilterIsHotOffer = false;
            catalogFilterIsBargain = false;
            fromHistoryIconVisibility = View.VISIBLE;
            catalogFilterIsWithSale = false;
            catalogFilterIsNews = false;
            catalogFilterIsFavorites = false;
            catalogFilterGetFromHistoryPeriod = 0;
            promotionIconVisibility = View.VISIBLE;
        }

        // The five checks from here re-read a selected list only when its available list was
        // empty, the one case where the selected list decides the section's visibility; this also
        // fills the flag when the catalog block above was skipped, and the inner 0xa test only
        // repeats the branch marker.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (manufacturerFilter != null) {
                manufacturerFilterIsEmpty = manufacturerFilter.isEmpty();
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= manufacturerFilterIsEmpty ? 0x80L : 0x40L;
            }
        }
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (categoryGroupFilter != null) {
                categoryGroupFilterIsEmpty = categoryGroupFilter.isEmpty();
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= categoryGroupFilterIsEmpty ? 0x8000L : 0x4000L;
            }
        }
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (countryFilter != null) {
                countryFilterIsEmpty = countryFilter.isEmpty();
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= countryFilterIsEmpty ? 0x8000000000L : 0x4000000000L;
            }
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            if (brandFilter != null) {
                brandFilterIsEmpty = brandFilter.isEmpty();
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= brandFilterIsEmpty ? 0x800000000L : 0x400000000L;
            }
        }
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (productTypeFilter != null) {
                productTypeFilterIsEmpty = productTypeFilter.isEmpty();
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= productTypeFilterIsEmpty ? 0x200L : 0x100L;
            }
        }

        String promotionName = null;
        // promotionName is the first promotion's name, or null when the list is null or that
        // element is null.
        if ((dirtyFlags & 0x400L) != 0L) {
            FilterModel firstPromotion = null;
            if (promotionFilter != null) {
                firstPromotion = promotionFilter.get(0);
            }
            if (firstPromotion != null) {
                promotionName = firstPromotion.getName();
            }
        }

        int manufacturerVisibility;
        int categoryGroupVisibility;
        int brandVisibility;
        int countryVisibility;
        int productTypeVisibility;
        if ((dirtyFlags & 0xbL) != 0L) {
            // a section is hidden only when both its available and its selected lists are empty
            if (!availableBrandFilterIsEmpty) {
                brandFilterIsEmpty = false;
            }
            if (!availableManufacturerFilterIsEmpty) {
                manufacturerFilterIsEmpty = false;
            }
            if (!availableCountryFilterIsEmpty) {
                countryFilterIsEmpty = false;
            }
            if (!availableCategoryGroupFilterIsEmpty) {
                categoryGroupFilterIsEmpty = false;
            }
            if (!availableProductTypeFilterIsEmpty) {
                productTypeFilterIsEmpty = false;
            }
            // These markers are set only in the local copy; the visibilities below read the flags
            // directly.
            dirtyFlags |= brandFilterIsEmpty ? 0x20000000000L : 0x10000000000L;
            dirtyFlags |= manufacturerFilterIsEmpty ? 0x8000000L : 0x4000000L;
            dirtyFlags |= countryFilterIsEmpty ? 0x80000L : 0x40000L;
            dirtyFlags |= categoryGroupFilterIsEmpty ? 0x20000000L : 0x10000000L;
            dirtyFlags |= productTypeFilterIsEmpty ? 0x2000000000L : 0x1000000000L;
            manufacturerVisibility = manufacturerFilterIsEmpty ? View.GONE : View.VISIBLE;
            categoryGroupVisibility = categoryGroupFilterIsEmpty ? View.GONE : View.VISIBLE;
            // Example: available brands [] and selected brands [] leave both flags true, so the
            // brand section is GONE; available [] with selected null, or available [a] with any
            // selection, gives VISIBLE.
            brandVisibility = brandFilterIsEmpty ? View.GONE : View.VISIBLE;
            countryVisibility = countryFilterIsEmpty ? View.GONE : View.VISIBLE;
            productTypeVisibility = productTypeFilterIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            categoryGroupVisibility = View.VISIBLE;
            countryVisibility = View.VISIBLE;
            productTypeVisibility = View.VISIBLE;
            manufacturerVisibility = View.VISIBLE;
            brandVisibility = View.VISIBLE;
        }

        // An empty promotion list shows the not_choosed_f string, a list [p] shows p's name, and a
        // null list or null catalog filter gives null text.
        if ((dirtyFlags & 0xaL) != 0L) {
            if (promotionFilterIsEmpty) {
                promotionText = label7.getResources().getString(R.string.not_choosed_f);
            } else {
                promotionText = promotionName;
            }
        }
        // Section containers and their labels use both inputs, so they refresh on any change; each
        // adapter call gets the selected list and the available list of the same section.
        if ((dirtyFlags & 0xbL) != 0L) {
            topContainer.setVisibility(brandVisibility);
            GoodsBindingAdapters.bindSelectedFilters(titleText, brandFilter, true, availableBrandFilter);
            sectionContainer.setVisibility(categoryGroupVisibility);
            GoodsBindingAdapters.bindSelectedFilters(sectionTitle, categoryGroupFilter, false, availableCategoryGroupFilter);
            group2.setVisibility(countryVisibility);
            GoodsBindingAdapters.bindSelectedFilters(label2, countryFilter, false, availableCountryFilter);
            group4.setVisibility(manufacturerVisibility);
            GoodsBindingAdapters.bindSelectedFilters(label4, manufacturerFilter, true, availableManufacturerFilter);
            group5.setVisibility(productTypeVisibility);
            GoodsBindingAdapters.bindSelectedFilters(label5, productTypeFilter, true, availableProductTypeFilter);
        }
        // checkBox1 to checkBox6 get bargain, bestseller, favorites, hot offer, news and with
        // sale; icon1 to icon7 get brand, category group, country, history, manufacturer, product
        // type and promotion; label3 gets the history period and label7 the promotion text.
        if ((dirtyFlags & 0xaL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox1, catalogFilterIsBargain);
            CompoundButtonBindingAdapter.setChecked(checkBox2, catalogFilterIsBestseller);
            CompoundButtonBindingAdapter.setChecked(checkBox3, catalogFilterIsFavorites);
            CompoundButtonBindingAdapter.setChecked(checkBox4, catalogFilterIsHotOffer);
            CompoundButtonBindingAdapter.setChecked(checkBox5, catalogFilterIsNews);
            CompoundButtonBindingAdapter.setChecked(checkBox6, catalogFilterIsWithSale);
            icon1.setVisibility(brandIconVisibility);
            icon2.setVisibility(categoryGroupIconVisibility);
            icon3.setVisibility(countryIconVisibility);
            icon4.setVisibility(fromHistoryIconVisibility);
            icon5.setVisibility(manufacturerIconVisibility);
            icon6.setVisibility(productTypeIconVisibility);
            icon7.setVisibility(promotionIconVisibility);
            GoodsBindingAdapters.bindHistoryPeriod(this.label3, catalogFilterGetFromHistoryPeriod);
            TextViewBindingAdapter.setText(label7, promotionText);
        }
        // cartBottomBar follows only the available action list, so a catalog-only change leaves it
        // as it was.
        if ((dirtyFlags & 9L) != 0L) {
            cartBottomBar.setVisibility(actionVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
