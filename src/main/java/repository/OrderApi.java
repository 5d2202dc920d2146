package repository;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * All methods suspend. Most share String parameters, so swapped arguments compile silently, and
 * items is a raw List.
 */
public interface OrderApi {
    Object cancelOrder(String orderId, String shopCode, String reason, Continuation continuation);

    Object createOrder(String shopCode, String date, String comment, int paymentType, Continuation continuation);

    Object repeatOrder(String orderId, String shopCode, int count, Continuation continuation);

    Object submitOrder(String shopCode, String date, String comment, List<String> items, Continuation continuation);

    Object updateOrder(String orderId, String date, String comment, int paymentType, Continuation continuation);
}
