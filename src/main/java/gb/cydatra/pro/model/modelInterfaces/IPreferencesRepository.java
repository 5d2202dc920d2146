/*
 * Declares the contract for locally kept app settings: push token, phone, SMS query timing,
 * catalog, search and rating sort orders, goods list and brief-view layouts, order history period,
 * per-filter bonus state, the current shop and the last shop registration data.
 */
package gb.cydatra.pro.model.modelInterfaces;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import gb.cydatra.pro.domain.model.RatingsOrderType;
import gb.cydatra.pro.model.CatalogFilter;
import gb.cydatra.pro.domain.model.ShopRegistrationData;

public interface IPreferencesRepository {
    String getPushToken();

    String getPhone();

    Boolean isFirstPersonalMessageForSession();

    void setFirstPersonalMessageForSession(boolean firstPersonalMessageForSession);

    void setLastSmsQueryTime(long reqTimeInMillis);

    long getLastSmsQueryTime();

    void setPhone(String phone);

    CatalogFilter.OrderType getSelectedSort();

    CatalogFilter.OrderType getSelectedSearchSort();

    RatingsOrderType getSelectedRatingSort();

    boolean getGoodsListType();

    void setGoodsListType(boolean isLargeList);

    String getIMEI();

    void setIMEI(String imei);

    /**
     * Returned as a Pair of boxed Longs, while the setter takes the two bounds as separate from
     * and to arguments.
     */
    Pair<Long, Long> getOrderHistoryPeriod();

    void setOrderHistoryPeriod(Long from, Long to);


    /**
     * Bonus flag and last count both take a filter string, so each filter key carries its own
     * values across these four methods.
     */
    boolean isBonusChanged(String filter);

    void setBonusChanged(boolean boolean_, String filter);

    int getLastBonusCount(String filter);

    void setLastBonusCount(int int_, String filter);

    /**
     * Marked nullable, so callers must handle a null result.
     */
    @Nullable
    String getCurrentShopReference();

    void setCurrentShopReference(String shopReference);

    void setPushToken(String token);

    void setSelectedSort(CatalogFilter.OrderType sort);

    void setSelectedSearchSort(CatalogFilter.OrderType sort);

    void setSelectedRatingsSort(RatingsOrderType sort);

    void clear();

    void clearLastShopRegistrationData();

    void setLastShopRegistrationData(ShopRegistrationData data);

    /**
     * Also nullable; callers must check before reading the registration fields.
     */
    @Nullable
    ShopRegistrationData getLastShopRegistrationData();

    void setLastNoDemoShop(String shopReference);

    String getLastNoDemoShop();

    void setCartInBriefViewMode(boolean cartInBriefViewMode);

    boolean isCartInBriefViewMode();

    void setAutoOrderInBriefViewMode(boolean isAutoOrderInBriefViewMode);

    boolean isAutoOrderInBriefViewMode();
}
