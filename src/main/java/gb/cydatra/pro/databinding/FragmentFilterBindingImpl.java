/*
 * Pushes three bound values (an AvailableFilterDTO of offered filter options, a CatalogFilter of
 * current selections and a selectAll flag) into a filter screen's checkboxes, section rows, marker
 * icons, texts and buttons. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. Within a pass it also ORs higher bits into its
 * local copy of the flags to record which way each emptiness test went, and later steps test those
 * bits to decide whether a list must be checked again. A filter section stays visible while either
 * its offered list or its selected list has entries, and the apply and reset buttons are enabled
 * when selectAll is true or the catalog filter counts at least one filter.
 */
package gb.cydatra.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.CatalogFilter;
import gb.cydatra.pro.model.dto.AvailableFilterDTO;
import gb.cydatra.pro.model.modelInterfaces.FilterModel;

import adapters.GoodsBindingAdapters;

import java.util.List;

/**
 * Binding for the filter screen layout: its views are found by mapBindings and passed in order to
 * the FragmentFilterBinding constructor, and the three bound values live in fields of that
 * superclass.
 */
public class FragmentFilterBindingImpl extends FragmentFilterBinding {

    /**
     * No included layouts are mapped, so mapBindings only resolves tagged views and the ids listed
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array,
     * 29 to 40; the root sits at slot 0 and the tagged views at slots 1 to 28.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 29);
        sViewsWithIds.put(R.id.scroll_view, 30);
        sViewsWithIds.put(R.id.from_history_filter, 31);
        sViewsWithIds.put(R.id.from_history_text_view, 32);
        sViewsWithIds.put(R.id.tv_vendor, 33);
        sViewsWithIds.put(R.id.tv_brand, 34);
        sViewsWithIds.put(R.id.tv_country, 35);
        sViewsWithIds.put(R.id.tv_promotion_title, 36);
        sViewsWithIds.put(R.id.product_type_title, 37);
        sViewsWithIds.put(R.id.tv_category_group_title, 38);
        sViewsWithIds.put(R.id.action, 39);
        sViewsWithIds.put(R.id.progress, 40);
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;
    // bit 0: availableFilter, bit 1: catalogFilter, bit 2: selectAll, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills a 41-slot array, indexes 0 through 40,
     * which the private constructor unpacks.
     */
    public FragmentFilterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each array slot to its view type in the order the superclass constructor expects; the
     * third argument 0 is the count of locally observed fields, so none are tracked.
     */
    private FragmentFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[39]
                , (android.widget.Button) bindings[28]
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
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[37]
                , (android.widget.ProgressBar) bindings[40]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.Button) bindings[27]
                , (androidx.core.widget.NestedScrollView) bindings[30]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[33]
        );
        // Clears the tag on each mapped view now that mapBindings has used it to place the view in
        // the array.
        this.applyButton.setTag(null);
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
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.group4.setTag(null);
        this.label4.setTag(null);
        // The root frame at slot 0 is kept in this class rather than passed to the superclass.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.group5.setTag(null);
        this.label5.setTag(null);
        this.cartBottomBar.setTag(null);
        this.label7.setTag(null);
        this.resetButton.setTag(null);
        // Attaches this binding to the root view so the binding can be found from the view later.
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with the single invalidate-all bit and schedules
        // the first full pass before any binding runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use, so a bit
        // set on another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 3 alone already passes every mask that
            // executeBindings tests (0x9, 0xa, 0xb, 0xe, 0xf), so all views are refreshed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Stores the offered options, marks bit 0 and schedules a pass; when this is the only change,
     * views that read only the catalog filter or selectAll are left alone.
     */
    @Override
    public void setAvailableFilter(@Nullable AvailableFilterDTO availableFilter) {
        this.availableFilter = availableFilter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Marks bit 1; the catalog filter feeds the checkboxes, texts, marker icons and section
     * visibility, and through its filter count it also feeds the buttons.
     */
    @Override
    public void setCatalogFilter(@Nullable CatalogFilter catalogFilter) {
        this.catalogFilter = catalogFilter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Marks bit 2, which only the button-enabling step (mask 0xe) reads; a null value counts as
     * false there.
     */
    @Override
    public void setSelectAll(@Nullable Boolean selectAll) {
        this.selectAll = selectAll;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Runs one binding pass: it works out every display value from snapshots of the three fields,
     * then writes only the views whose mask overlaps the dirty bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step, so a setter called while the views
        // are being updated sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Local copies keep the whole pass on one set of values even if a setter replaces a field
        // meanwhile.
        AvailableFilterDTO availableFilter = this.availableFilter;
        CatalogFilter catalogFilter = this.catalogFilter;
        Boolean selectAll = this.selectAll;
        String promotionText = null;
        List<FilterModel> availableCountryFilter;
        List<FilterModel> availableCategoryGroupFilter;
        List<FilterModel> availableBrandFilter;
        List<FilterModel> availableManufacturerFilter;
        List<FilterModel> availableProductTypeFilter;
        boolean emptyAvailableCountryFilter;
        boolean emptyAvailableProductTypeFilter;
        boolean emptyAvailableBrandFilter;
        boolean emptyAvailableManufacturerFilter;
        boolean emptyAvailableCategoryGroupFilter;
        int actionFilterVisibility;

        // Mask 0xb covers availableFilter, catalogFilter and invalidate-all, which are the inputs
        // that decide section visibility and the section texts.
        if ((dirtyFlags & 0xbL) != 0L) {
            // The action list drives only the bottom bar, so it is read only for availableFilter
            // or invalidate-all (0x9).
            if ((dirtyFlags & 0x9L) != 0L) {
                List<FilterModel> availableActionFilter = null;
                if (availableFilter != null) {
                    availableActionFilter = availableFilter.getAvailableActionFilter();
                }
                boolean emptyAvailableActionFilter = false;
                if (availableActionFilter != null) {
                    emptyAvailableActionFilter = availableActionFilter.isEmpty();
                }
                // Higher bits like this one are ORed only into the local copy and never back into
                // mDirtyFlags; they record which way a test went for later steps of the same pass.
                dirtyFlags |= emptyAvailableActionFilter ? 0x8000000L : 0x4000000L;
                // A null DTO or a null action list counts as not empty, so the bar stays visible;
                // only an empty list hides it.
                actionFilterVisibility = emptyAvailableActionFilter ? View.GONE : View.VISIBLE;
            } else {
                actionFilterVisibility = 0;
            }
            if (availableFilter != null) {
                availableCountryFilter = availableFilter.getAvailableCountryFilter();
                availableProductTypeFilter = availableFilter.getAvailableProductTypeFilter();
                availableBrandFilter = availableFilter.getAvailableBrandFilter();
                availableManufacturerFilter = availableFilter.getAvailableManufacturerFilter();
                availableCategoryGroupFilter = availableFilter.getAvailableCategoryGroupFilter();
            } else {
                availableCountryFilter = null;
                availableProductTypeFilter = null;
                availableBrandFilter = null;
                availableManufacturerFilter = null;
                availableCategoryGroupFilter = null;
            }

            // Each offered list gets the same test: null is treated as non-empty, and an empty
            // list sets the bit that later steps use to check the matching selected list again.
            emptyAvailableCountryFilter = false;
            if (availableCountryFilter != null) {
                emptyAvailableCountryFilter = availableCountryFilter.isEmpty();
            }
            // 0x800000 means the offered country list is empty, and it is tested again before the
            // country section's visibility is worked out.
            dirtyFlags |= emptyAvailableCountryFilter ? 0x800000L : 0x400000L;

            emptyAvailableProductTypeFilter = false;
            if (availableProductTypeFilter != null) {
                emptyAvailableProductTypeFilter = availableProductTypeFilter.isEmpty();
            }
            dirtyFlags |= emptyAvailableProductTypeFilter ? 0x2000000000L : 0x1000000000L;

            emptyAvailableBrandFilter = false;
            if (availableBrandFilter != null) {
                emptyAvailableBrandFilter = availableBrandFilter.isEmpty();
            }
            dirtyFlags |= emptyAvailableBrandFilter ? 0x20L : 0x10L;

            emptyAvailableManufacturerFilter = false;
            if (availableManufacturerFilter != null) {
                emptyAvailableManufacturerFilter = availableManufacturerFilter.isEmpty();
            }
            dirtyFlags |= emptyAvailableManufacturerFilter ? 0x80000L : 0x40000L;

            emptyAvailableCategoryGroupFilter = false;
            if (availableCategoryGroupFilter != null) {
                emptyAvailableCategoryGroupFilter = availableCategoryGroupFilter.isEmpty();
            }
            dirtyFlags |= emptyAvailableCategoryGroupFilter ? 0x800000000L : 0x400000000L;
        } else {
            availableCountryFilter = null;
            availableProductTypeFilter = null;
            availableBrandFilter = null;
            availableManufacturerFilter = null;
            availableCategoryGroupFilter = null;
            actionFilterVisibility = 0;
            emptyAvailableCountryFilter = false;
            emptyAvailableProductTypeFilter = false;
            emptyAvailableBrandFilter = false;
            emptyAvailableManufacturerFilter = false;
            emptyAvailableCategoryGroupFilter = false;
        }

        boolean emptyPromotionFilter;
        boolean emptyBrandFilter;
        boolean emptyCountryFilter;
        boolean emptyManufacturerFilter;
        boolean emptyProductTypeFilter;
        boolean emptyCategoryGroupFilter;
        boolean hasFilters;
        boolean hotOffer;
        boolean bargain;
        boolean withSale;
        boolean news;
        boolean favorites;
        boolean bestseller;
        int fromHistoryPeriod;
        int historyIconVisibility;
        int promotionIconVisibility;
        int brandIconVisibility;
        int countryIconVisibility;
        int manufacturerIconVisibility;
        int productTypeIconVisibility;
        int categoryGroupIconVisibility;
        List<FilterModel> promotionFilter;
        List<FilterModel> brandFilter;
        List<FilterModel> countryFilter;
        List<FilterModel> manufacturerFilter;
        List<FilterModel> productTypeFilter;
        List<FilterModel> categoryGroupFilter;

        // Mask 0xf covers every input; the nested masks below narrow which parts are recomputed.
        if ((dirtyFlags & 0xfL) != 0L) {
            // The flags, promotions and history period are used only by catalog-driven views, so
            // they are read only when bit 1 or bit 3 is set.
            if ((dirtyFlags & 0xaL) != 0L) {
                if (catalogFilter != null) {
                    hotOffer = catalogFilter.isHotOffer();
                    bargain = catalogFilter.isBargain();
                    withSale = catalogFilter.isWithSale();
                    promotionFilter = catalogFilter.getPromotionFilter();
                    news = catalogFilter.isNews();
                    favorites = catalogFilter.isFavorites();
                    fromHistoryPeriod = catalogFilter.getFromHistoryPeriod();
                    bestseller = catalogFilter.isBestseller();
                } else {
                    promotionFilter = null;
                    hotOffer = false;
                    bargain = false;
                    withSale = false;
                    news = false;
                    favorites = false;
                    fromHistoryPeriod = 0;
                    bestseller = false;
                }
                emptyPromotionFilter = false;
                if (promotionFilter != null) {
                    emptyPromotionFilter = promotionFilter.isEmpty();
                }
                // Bit 0x400 (promotion list not empty, or null) later allows reading the first
                // promotion's name, and 0x800 marks the empty case that shows the fallback text.
                if (emptyPromotionFilter) {
                    dirtyFlags |= 0x800L | 0x20000000L;
                } else {
                    dirtyFlags |= 0x400L | 0x10000000L;
                }
                // A period of 7, for example, makes the history icon VISIBLE, while a period of 0
                // or less makes it GONE; a null catalog filter gives 0 and so GONE.
                boolean fromHistory = fromHistoryPeriod > 0;
                dirtyFlags |= fromHistory ? 0x2000L : 0x1000L;
                promotionIconVisibility = emptyPromotionFilter ? View.GONE : View.VISIBLE;
                historyIconVisibility = fromHistory ? View.VISIBLE : View.GONE;
            } else {
                promotionFilter = null;
                hotOffer = false;
                bargain = false;
                withSale = false;
                news = false;
                favorites = false;
                fromHistoryPeriod = 0;
                bestseller = false;
                emptyPromotionFilter = false;
                historyIconVisibility = 0;
                promotionIconVisibility = 0;
            }

            // The selected lists are read under the wider 0xb mask because section visibility also
            // depends on them when only the offered lists changed.
            if ((dirtyFlags & 0xbL) != 0L && catalogFilter != null) {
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

            // Emptiness of the selected lists is worked out here only for catalog changes; when
            // only the offered lists changed, the re-check blocks further down fill it in where it
            // matters.
            if ((dirtyFlags & 0xaL) != 0L) {
                emptyBrandFilter = false;
                if (brandFilter != null) {
                    emptyBrandFilter = brandFilter.isEmpty();
                }
                dirtyFlags |= emptyBrandFilter ? 0x8000000000L : 0x4000000000L;

                emptyCountryFilter = false;
                if (countryFilter != null) {
                    emptyCountryFilter = countryFilter.isEmpty();
                }
                dirtyFlags |= emptyCountryFilter ? 0x80000000000L : 0x40000000000L;

                emptyManufacturerFilter = false;
                if (manufacturerFilter != null) {
                    emptyManufacturerFilter = manufacturerFilter.isEmpty();
                }
                dirtyFlags |= emptyManufacturerFilter ? 0x80L : 0x40L;

                emptyProductTypeFilter = false;
                if (productTypeFilter != null) {
                    emptyProductTypeFilter = productTypeFilter.isEmpty();
                }
                dirtyFlags |= emptyProductTypeFilter ? 0x200L : 0x100L;

                emptyCategoryGroupFilter = false;
                if (categoryGroupFilter != null) {
                    emptyCategoryGroupFilter = categoryGroupFilter.isEmpty();
                }
                dirtyFlags |= emptyCategoryGroupFilter ? 0x20000L : 0x10000L;

                // Each marker icon depends only on its own selected list: an empty brand selection
                // hides the brand icon even if brands are offered, and a null list keeps it
                // visible.
                brandIconVisibility = emptyBrandFilter ? View.GONE : View.VISIBLE;
                countryIconVisibility = emptyCountryFilter ? View.GONE : View.VISIBLE;
                manufacturerIconVisibility = emptyManufacturerFilter ? View.GONE : View.VISIBLE;
                productTypeIconVisibility = emptyProductTypeFilter ? View.GONE : View.VISIBLE;
                categoryGroupIconVisibility = emptyCategoryGroupFilter ? View.GONE : View.VISIBLE;
            } else {
                emptyBrandFilter = false;
                emptyCountryFilter = false;
                emptyManufacturerFilter = false;
                emptyProductTypeFilter = false;
                emptyCategoryGroupFilter = false;
                brandIconVisibility = 0;
                countryIconVisibility = 0;
                manufacturerIconVisibility = 0;
                productTypeIconVisibility = 0;
                categoryGroupIconVisibility = 0;
            }

            // Mask 0xe covers catalogFilter, selectAll and invalidate-all, which are the inputs of
            // the button-enabling step.
            if ((dirtyFlags & 0xeL) != 0L) {
                // A null catalog filter counts as 0 filters, so a count of 3 gives true and a
                // count of 0 gives false.
                hasFilters = (catalogFilter != null ? catalogFilter.getFilterCount() : 0) > 0;
                // 0x4000 (no counted filters) tells the next step to fall back on selectAll.
                dirtyFlags |= hasFilters ? 0x8000L : 0x4000L;
            } else {
                hasFilters = false;
            }
        } else {
            brandFilter = null;
            countryFilter = null;
            categoryGroupFilter = null;
            manufacturerFilter = null;
            productTypeFilter = null;
            promotionFilter = null;
            hasFilters = false;
            emptyPromotionFilter = false;
            emptyBrandFilter = false;
            emptyCountryFilter = false;
            emptyManufacturerFilter = false;
            emptyProductTypeFilter = false;
            emptyCategoryGroupFilter = false;
            hotOffer = false;
            bargain = false;
            withSale = false;
            news = false;
            favorites = false;
            fromHistoryPeriod = 0;
            bestseller = false;
            historyIconVisibility = 0;
            promotionIconVisibility = 0;
            brandIconVisibility = 0;
            countryIconVisibility = 0;
            manufacturerIconVisibility = 0;
            productTypeIconVisibility = 0;
            categoryGroupIconVisibility = 0;
        }

        // Re-check for when the offered manufacturer list is empty: if the catalog block above was
        // skipped, emptyManufacturerFilter is still false, so the selected list is tested here to
        // decide whether the section hides.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (manufacturerFilter != null) {
                emptyManufacturerFilter = manufacturerFilter.isEmpty();
            }
            // The recorded bit is needed only when catalog-driven views are refreshed in this
            // pass.
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= emptyManufacturerFilter ? 0x80L : 0x40L;
            }
        }
        boolean buttonsEnabled;
        // When no filters were counted, the buttons follow selectAll, and safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0x4000L) != 0L) {
            buttonsEnabled = ViewDataBinding.safeUnbox(selectAll);
        } else {
            buttonsEnabled = false;
        }
        // The same re-check for the category group section when its offered list is empty.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (categoryGroupFilter != null) {
                emptyCategoryGroupFilter = categoryGroupFilter.isEmpty();
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= emptyCategoryGroupFilter ? 0x20000L : 0x10000L;
            }
        }
        // The same re-check for the country section.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (countryFilter != null) {
                emptyCountryFilter = countryFilter.isEmpty();
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= emptyCountryFilter ? 0x80000000000L : 0x40000000000L;
            }
        }
        // The same re-check for the brand section.
        if ((dirtyFlags & 0x20L) != 0L) {
            if (brandFilter != null) {
                emptyBrandFilter = brandFilter.isEmpty();
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= emptyBrandFilter ? 0x8000000000L : 0x4000000000L;
            }
        }
        // The same re-check for the product type section.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (productTypeFilter != null) {
                emptyProductTypeFilter = productTypeFilter.isEmpty();
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= emptyProductTypeFilter ? 0x200L : 0x100L;
            }
        }

        // Set only when the selected promotion list is non-empty or null; for an empty list,
        // promotionText below uses the fallback string instead.
        String firstPromotionName = null;
        if ((dirtyFlags & 0x400L) != 0L) {
            FilterModel firstPromotion = null;
            if (promotionFilter != null) {
                // get(0) runs only under bit 0x400, which is set only when the list is not empty,
                // and the null check above covers the null case, so the list has at least one
                // entry here.
                firstPromotion = promotionFilter.get(0);
            }
            if (firstPromotion != null) {
                firstPromotionName = firstPromotion.getName();
            }
        }

        // a section is hidden only when both its available and its selected list are empty
        int manufacturerVisibility;
        int brandVisibility;
        int countryVisibility;
        int categoryGroupVisibility;
        int productTypeVisibility;
        if ((dirtyFlags & 0xbL) != 0L) {
            // A non-empty offered list forces the section to show. For example, offered brands [A]
            // with no selected brand keep the brand row shown, while both lists empty hide it; a
            // null list on either side counts as non-empty.
            if (!emptyAvailableBrandFilter) {
                emptyBrandFilter = false;
            }
            if (!emptyAvailableManufacturerFilter) {
                emptyManufacturerFilter = false;
            }
            if (!emptyAvailableCountryFilter) {
                emptyCountryFilter = false;
            }
            if (!emptyAvailableCategoryGroupFilter) {
                emptyCategoryGroupFilter = false;
            }
            if (!emptyAvailableProductTypeFilter) {
                emptyProductTypeFilter = false;
            }
            dirtyFlags |= emptyBrandFilter ? 0x200000000000L : 0x100000000000L;
            dirtyFlags |= emptyManufacturerFilter ? 0x80000000L : 0x40000000L;
            dirtyFlags |= emptyCountryFilter ? 0x200000L : 0x100000L;
            dirtyFlags |= emptyCategoryGroupFilter ? 0x200000000L : 0x100000000L;
            dirtyFlags |= emptyProductTypeFilter ? 0x20000000000L : 0x10000000000L;
            manufacturerVisibility = emptyManufacturerFilter ? View.GONE : View.VISIBLE;
            brandVisibility = emptyBrandFilter ? View.GONE : View.VISIBLE;
            countryVisibility = emptyCountryFilter ? View.GONE : View.VISIBLE;
            categoryGroupVisibility = emptyCategoryGroupFilter ? View.GONE : View.VISIBLE;
            productTypeVisibility = emptyProductTypeFilter ? View.GONE : View.VISIBLE;
        } else {
            categoryGroupVisibility = 0;
            countryVisibility = 0;
            productTypeVisibility = 0;
            brandVisibility = 0;
            manufacturerVisibility = 0;
        }

        // The promotion text changes only with the catalog filter or invalidate-all.
        if ((dirtyFlags & 0xaL) != 0L) {
            if (emptyPromotionFilter) {
                // An empty promotion selection shows the not_choosed_f resource string; otherwise
                // the text is the first promotion's name, which is null when the list itself is
                // null.
                promotionText = this.label7.getResources().getString(R.string.not_choosed_f);
            } else {
                promotionText = firstPromotionName;
            }
        }

        // Buttons are enabled when the catalog filter counts at least one filter or selectAll is
        // true: a count of 0 with selectAll true enables them, and a count of 2 enables them
        // whatever selectAll is.
        if ((dirtyFlags & 0xeL) != 0L) {
            if (hasFilters) {
                buttonsEnabled = true;
            }
            dirtyFlags |= buttonsEnabled ? 0x2000000L : 0x1000000L;
        } else {
            buttonsEnabled = false;
        }

        // Both buttons always share one enabled state.
        if ((dirtyFlags & 0xeL) != 0L) {
            this.applyButton.setEnabled(buttonsEnabled);
            this.resetButton.setEnabled(buttonsEnabled);
        }
        // Each section row gets its visibility and its title text from its selected and offered
        // lists; the boolean passed is true for brand, manufacturer and product type and false for
        // category group and country.
        if ((dirtyFlags & 0xbL) != 0L) {
            this.topContainer.setVisibility(brandVisibility);
            GoodsBindingAdapters.bindSelectedFilters(this.titleText, brandFilter, true, availableBrandFilter);
            this.sectionContainer.setVisibility(categoryGroupVisibility);
            GoodsBindingAdapters.bindSelectedFilters(this.sectionTitle, categoryGroupFilter, false, availableCategoryGroupFilter);
            this.group2.setVisibility(countryVisibility);
            GoodsBindingAdapters.bindSelectedFilters(this.label2, countryFilter, false, availableCountryFilter);
            this.group4.setVisibility(manufacturerVisibility);
            GoodsBindingAdapters.bindSelectedFilters(this.label4, manufacturerFilter, true, availableManufacturerFilter);
            this.group5.setVisibility(productTypeVisibility);
            GoodsBindingAdapters.bindSelectedFilters(this.label5, productTypeFilter, true, availableProductTypeFilter);
        }
        // The six checkboxes mirror the catalog filter's boolean flags, and the seven marker icons
        // and two texts refresh along with them.
        if ((dirtyFlags & 0xaL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox1, bargain);
            CompoundButtonBindingAdapter.setChecked(this.checkBox2, bestseller);
            CompoundButtonBindingAdapter.setChecked(this.checkBox3, favorites);
            CompoundButtonBindingAdapter.setChecked(this.checkBox4, hotOffer);
            CompoundButtonBindingAdapter.setChecked(this.checkBox5, news);
            CompoundButtonBindingAdapter.setChecked(this.checkBox6, withSale);
            this.icon1.setVisibility(brandIconVisibility);
            this.icon2.setVisibility(categoryGroupIconVisibility);
            this.icon3.setVisibility(countryIconVisibility);
            this.icon4.setVisibility(historyIconVisibility);
            this.icon5.setVisibility(manufacturerIconVisibility);
            this.icon6.setVisibility(productTypeIconVisibility);
            this.icon7.setVisibility(promotionIconVisibility);
            // The history label is filled from the period value by the adapter, and that value is
            // 0 when no catalog filter is set.
            GoodsBindingAdapters.bindHistoryPeriod(this.label3, fromHistoryPeriod);
            TextViewBindingAdapter.setText(this.label7, promotionText);
        }
        // Like every write here, the bottom bar uses the same mask as the step that computed its
        // value, so the 0 defaults from skipped branches never reach a view.
        if ((dirtyFlags & 0x9L) != 0L) {
            this.cartBottomBar.setVisibility(actionFilterVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    /**
     * Returning false tells the base class that no rebind is needed; with a local field count of
     * 0, nothing registers to trigger this.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }
}
