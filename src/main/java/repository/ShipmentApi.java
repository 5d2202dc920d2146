/*
 * Declares suspending shipment and order calls: listing, creating, editing, checking and deleting
 * orders, their items, vehicles, drivers, history and shipment dates. Most take orderNoList as a
 * raw List, so its element type is unchecked.
 */
package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.ShipmentDates;

import java.util.List;

public interface ShipmentApi {
    /**
     * Takes a reference plus the order list, like getOrderDriver.
     */
    Object getOrderVehicleList(String autoReference, List orderNoList, Continuation continuation);

    Object getOrderList(Continuation continuation);

    /**
     * shipmentDate uses the nested ShipmentDates.Date type, while createOrder takes shippingDate
     * as a String.
     */
    Object editOrder(List orderNoList, String contractId, ShipmentDates.Date shipmentDate, String payment, List products, Continuation continuation);

    /**
     * Same shape as getOrderVehicleList, with an id first.
     */
    Object getOrderDriver(String autoId, List orderNoList, Continuation continuation);

    Object getUnloadedProducts(Continuation continuation);

    Object getActionsAfterCreateOrder(Continuation continuation);

    /**
     * Takes the whole order list, not a single order.
     */
    Object deleteOrder(List orderNoList, Continuation continuation);

    Object getOrderCount(Continuation continuation);

    Object getOrderItemsList(List orderNoList, Continuation continuation);

    /**
     * bonusCount is a nullable Integer and accepts null, unlike the int page in getOrderHistory.
     */
    Object createOrder(String shippingDate, String contractLink, String payment, Integer bonusCount, String promoCodeId, Continuation continuation);

    /**
     * Takes the same raw order list as editOrder.
     */
    Object checkEditingOrder(List orderNoList, Continuation continuation);

    /**
     * page is a plain int, unlike the nullable bonusCount in createOrder.
     */
    Object getOrderHistory(int page, Aa.p_2 period, Continuation continuation);

    /**
     * forBonuses is passed through as a flag; the same ShipmentDates type is used by editOrder.
     */
    Object getShipmentDates(boolean forBonuses, Continuation continuation);
}
