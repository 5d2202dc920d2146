/*
 * Immutable snapshot of which filters can be offered. It holds six lists of FilterModel choices
 * (manufacturer, brand, country, action, product type, category group) and eight flags for the
 * on/off filters, all fixed in the constructor and exposed only through getters. createEmpty gives
 * the state where nothing is available.
 */
package gb.cydatra.pro.model.dto;

import gb.cydatra.pro.model.modelInterfaces.FilterModel;

import java.util.ArrayList;
import java.util.List;

public class AvailableFilterDTO {

    /**
     * The lists are stored as passed, not copied, so a getter returns the caller's own list and
     * changes to it show through here.
     */
    private final List<FilterModel> availableManufacturerFilter;
    private final List<FilterModel> availableBrandFilter;
    private final List<FilterModel> availableCountryFilter;
    private final List<FilterModel> availableActionFilter;
    private final List<FilterModel> availableProductTypeFilter;
    private final List<FilterModel> availableCategoryGroupFilter;
    /**
     * Each flag tells whether the matching toggle filter has anything to show; none of them is
     * derived from the lists above.
     */
    private final boolean availableWithSale;
    private final boolean availableFromHistory;
    private final boolean availableFromHistoryPeriod;
    private final boolean availableHotOffer;
    private final boolean availableBestseller;
    private final boolean availableFavorites;
    private final boolean availableNews;
    private final boolean availableBargain;

    /**
     * Argument order matters: six lists, then flags in the order with-sale, history, history
     * period, hot offer, bestseller, favorites, news, bargain, and swapping two booleans would
     * compile silently.
     */
    public AvailableFilterDTO(List<FilterModel> availableManufacturerFilter,
                              List<FilterModel> availableBrandFilter,
                              List<FilterModel> availableCountryFilter,
                              List<FilterModel> availableActionFilter,
                              List<FilterModel> availableProductTypeFilter,
                              List<FilterModel> availableCategoryGroupFilter,
                              boolean availableWithSale,
                              boolean availableFromHistory,
                              boolean availableFromHistoryPeriod,
                              boolean availableHotOffer,
                              boolean availableBest,
                              boolean availableFavorites,
                              boolean availableNews,
                              boolean availableBargain)
    {
        this.availableManufacturerFilter = availableManufacturerFilter;
        this.availableBrandFilter = availableBrandFilter;
        this.availableCountryFilter = availableCountryFilter;
        this.availableActionFilter = availableActionFilter;
        this.availableProductTypeFilter = availableProductTypeFilter;
        this.availableCategoryGroupFilter = availableCategoryGroupFilter;
        this.availableWithSale = availableWithSale;
        this.availableFromHistory = availableFromHistory;
        this.availableFromHistoryPeriod = availableFromHistoryPeriod;
        this.availableHotOffer = availableHotOffer;
        // The parameter named availableBest feeds the bestseller flag read by
        // isAvailableBestseller.
        this.availableBestseller = availableBest;
        this.availableFavorites = availableFavorites;
        this.availableNews = availableNews;
        this.availableBargain = availableBargain;
    }

    /**
     * Every list is a new empty ArrayList and every flag false, so callers can iterate and add
     * without null checks.
     */
    public static AvailableFilterDTO createEmpty()
    {
        AvailableFilterDTO emptyDTO =  new AvailableFilterDTO(new ArrayList<FilterModel>(), new ArrayList<FilterModel>(),
                new ArrayList<FilterModel>(), new ArrayList<FilterModel>(), new ArrayList<FilterModel>(),
                new ArrayList<FilterModel>(), false, false,
                false, false, false, false, false, false);

        return emptyDTO;
    }

    public List<FilterModel> getAvailableActionFilter() {
        return availableActionFilter;
    }

    public List<FilterModel> getAvailableBrandFilter() {
        return availableBrandFilter;
    }

    public List<FilterModel> getAvailableCategoryGroupFilter() {
        return availableCategoryGroupFilter;
    }

    public List<FilterModel> getAvailableCountryFilter() {
        return availableCountryFilter;
    }

    public List<FilterModel> getAvailableManufacturerFilter() {
        return availableManufacturerFilter;
    }

    public List<FilterModel> getAvailableProductTypeFilter() {
        return availableProductTypeFilter;
    }

    public boolean isAvailableBargain() {
        return availableBargain;
    }

    public boolean isAvailableBestseller() {
        return availableBestseller;
    }

    public boolean isAvailableFavorites() {
        return availableFavorites;
    }

    public boolean isAvailableFromHistory() {
        return availableFromHistory;
    }

    public boolean isAvailableFromHistoryPeriod() {
        return availableFromHistoryPeriod;
    }

    public boolean isAvailableHotOffer() {
        return availableHotOffer;
    }

    public boolean isAvailableNews() {
        return availableNews;
    }

    public boolean isAvailableWithSale() {
        return availableWithSale;
    }
}
