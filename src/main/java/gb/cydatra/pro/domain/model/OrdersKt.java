/*
 * Page size constant: 10 order-history items per page.
 */
package gb.cydatra.pro.domain.model;

public final class OrdersKt {
   public static final int ORDERS_HISTORY_ITEMS_ON_PAGE = 10;
}
