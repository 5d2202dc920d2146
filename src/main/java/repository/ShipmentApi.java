package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.ShipmentDates;

import java.util.List;

/**
 * Every method suspends and returns its result or COROUTINE_SUSPENDED.
 */
public interface ShipmentApi {
    Object checkDeliveryAvailability(String address, List articles, Continuation continuation);

    Object confirmShipment(Continuation continuation);

    /**
     * date uses the nested ShipmentDates.Date type, while requestDelivery takes date and time as
     * Strings.
     */
    Object createShipment(List articles, String address, ShipmentDates.Date date, String comment, List options, Continuation continuation);

    Object estimateDelivery(String address, List articles, Continuation continuation);

    Object loadDeliveryMethods(Continuation continuation);

    Object loadPickupPoints(Continuation continuation);

    Object loadShipmentCosts(List articles, Continuation continuation);

    Object loadShipmentDates(Continuation continuation);

    Object loadShipmentOptions(List articles, Continuation continuation);

    /**
     * slot is a nullable Integer and accepts null, unlike the int addressId in setShipmentAddress.
     */
    Object requestDelivery(String address, String date, String time, Integer slot, String comment, Continuation continuation);

    Object selectShipmentOptions(List options, Continuation continuation);

    Object setShipmentAddress(int addressId, Aa.p_2 coordinates, Continuation continuation);

    Object setShipmentPickup(boolean pickup, Continuation continuation);
}
