/*
 * Declares suspending order actions that each identify the order by orderId and shopCode first.
 * The remaining arguments, dates and amounts among them, are Strings.
 */
package repository;

import kotlin.coroutines.Continuation;

public interface OrderDetailsApi {
    Object cancelOrderItems(String orderId, String shopCode, String itemId, Continuation continuation);

    Object loadOrderDetails(String orderId, String shopCode, String date, Continuation continuation);

    /**
     * amount is a String, so any number formatting is the caller's job.
     */
    Object payOrder(String orderId, String shopCode, String amount, String method, Continuation continuation);

    Object repeatOrderItems(String orderId, String shopCode, String date, String comment, Continuation continuation);

    Object trackOrder(String orderId, String shopCode, String date, String trackNumber, Continuation continuation);
}
