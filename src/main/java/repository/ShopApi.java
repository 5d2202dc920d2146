package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.FontFixingInfo;
import gb.cydatra.pro.domain.model.shop.Shop;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Methods taking a Continuation are Kotlin suspend functions. Each returns its result or
 * COROUTINE_SUSPENDED, so callers must not cast the Object straight to a result type.
 */
public interface ShopApi {
    StateFlow getShopsFlow();

    FontFixingInfo getFontFixingInfo();

    Shop getShop();

    String getShopName();

    boolean isShopSelected();

    Object checkShop(String code, Continuation continuation);

    Object clearShop(Continuation continuation);

    Object fetchShop(Continuation continuation);

    Object getPartnersWithShops(Continuation continuation);

    Object getShopByPartnerCode(int partnerCode, boolean refresh, Continuation continuation);

    Object loadShopByCode(String code, Continuation continuation);

    Object loadShops(Continuation continuation);

    Object refreshShops(Continuation continuation);

    Object registerShop(String name, String address, Continuation continuation);

    Object selectShop(kotlin.jvm.functions.Function1 onSelected, Continuation continuation);

    void setPartnerCode(int partnerCode);

    void setShop(Shop shop);

    void saveShopCode(String code);

    Object updateNotifications(boolean enabled, Continuation continuation);
}
