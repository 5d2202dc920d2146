/* The stand-in backend's endpoints that the orders part's jobs call (see StubBackend). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OrdersEndpoints {
    private OrdersEndpoints() {
    }

    /** Shipped and cancelled orders go to the history; the others are the shop's current orders. */
    private static final List<String> HISTORY_STATUSES = List.of("Отгружено", "Отменено");

    static void register(StubBackend backend) {
        Store store = backend.store;
        backend.route("GET", "exchange/OrderList/v6/{imei}/{phone}/{shopId}", call -> {
            List<Map<String, Object>> orders = store.ordersByShop.get(call.param("shopId"));
            if (orders == null) return StartEndpoints.fail("Магазин не найден");
            return orderList(call.param("shopId"), orders.stream()
                    .filter(order -> !HISTORY_STATUSES.contains(order.get("СтатусЗаказа"))).toList());
        });
        // The badge of the orders tab: how many current orders the shop has.
        backend.route("GET", "exchange/getBadges/v4/{imei}/{phone}/{shopId}", call -> {
            List<Map<String, Object>> orders = store.ordersByShop.getOrDefault(call.param("shopId"), List.of());
            return Store.row("КоличествоЗаказов", orders.stream()
                    .filter(order -> !HISTORY_STATUSES.contains(order.get("СтатусЗаказа"))).count());
        });
        // The goods that were ordered and not (all) shipped: what is left of each, with the date.
        backend.route("GET", "exchange/OrderUnshippedItemsList/v5/{imei}/{number}/{shopId}", call -> {
            List<Map<String, Object>> orders = store.ordersByShop.get(call.param("shopId"));
            if (orders == null) return StartEndpoints.fail("Магазин не найден");
            List<Map<String, Object>> unshipped = new ArrayList<>();
            for (Map<String, Object> order : orders) {
                for (Object good : (List<?>) order.getOrDefault("Товары", List.of())) {
                    Map<String, Object> item = new java.util.LinkedHashMap<>((Map<String, Object>) good);
                    float left = (Float) item.get("КоличествоЗаказ") - (Float) item.get("КоличествоРеализация");
                    if (left <= 0) continue;
                    item.put("КоличествоЗаказ", left);
                    item.put("Сумма", left * (Float) item.get("Цена"));
                    item.put("ДатаОтгрузки", order.get("ДатаОтгрузки"));
                    unshipped.add(item);
                }
            }
            return Store.row("Success", true, "Магазин", call.param("shopId"), "НеотгруженыеТовары", unshipped);
        });
        // The history, newest shipping date first, a page at a time, within the dates asked for
        // (ISO dates compare as strings).
        backend.route("POST", "exchange/OrderHistory/v5/{imei}/{phone}/{shopId}", call -> {
            List<Map<String, Object>> orders = store.ordersByShop.get(call.param("shopId"));
            if (orders == null) return StartEndpoints.fail("Магазин не найден");
            JsonObject body = call.json();
            int page = body.get("НомерСтраницы").getAsInt();
            int size = body.get("КоличествоЗаказовНаСтранице").getAsInt();
            String start = text(body, "ДатаНачала");
            String end = text(body, "ДатаОкончания");
            List<Map<String, Object>> history = orders.stream()
                    .filter(order -> HISTORY_STATUSES.contains(order.get("СтатусЗаказа")))
                    .filter(order -> start == null || ((String) order.get("ДатаОтгрузки")).compareTo(start) >= 0)
                    .filter(order -> end == null || ((String) order.get("ДатаОтгрузки")).compareTo(end) <= 0)
                    .sorted((a, b) -> ((String) b.get("ДатаОтгрузки")).compareTo((String) a.get("ДатаОтгрузки")))
                    .skip((long) Math.max(page - 1, 0) * size).limit(size).toList();
            return orderList(call.param("shopId"), history);
        });
        // Deletes the orders by their numbers; only current (not shipped or cancelled) orders can go.
        backend.route("POST", "exchange/DeleteOrder/{imei}/{phone}/{shopId}", call -> {
            List<Map<String, Object>> orders = store.ordersByShop.get(call.param("shopId"));
            if (orders == null) return StartEndpoints.fail("Магазин не найден");
            List<String> numbers = new ArrayList<>();
            call.json().getAsJsonArray("СписокЗаказов").forEach(number -> numbers.add(number.getAsString()));
            List<Map<String, Object>> found = orders.stream()
                    .filter(order -> ((List<?>) order.get("СписокЗаказов")).stream().anyMatch(numbers::contains)).toList();
            if (found.isEmpty()) return StartEndpoints.fail("Заказ не найден");
            if (found.stream().anyMatch(order -> HISTORY_STATUSES.contains(order.get("СтатусЗаказа")))) {
                return StartEndpoints.fail("Заказ уже отгружен или отменён");
            }
            orders.removeAll(found);
            return Store.row("Success", true, "Message", "Заказ удалён");
        });
        registerOrderItems(backend);
    }

    /**
     * The goods of the orders asked for by their numbers (the first order that holds one of them):
     * each line's sums, and its picking status from the shipped count (all, part or none of it).
     */
    static void registerOrderItems(StubBackend backend) {
        backend.route("POST", "exchange/OrderItemsList/v6/{imei}/{phone}/{shopId}", call -> {
            List<Map<String, Object>> orders = backend.store.ordersByShop.get(call.param("shopId"));
            if (orders == null) return StartEndpoints.fail("Магазин не найден");
            List<String> numbers = new ArrayList<>();
            call.json().getAsJsonArray("СписокЗаказов").forEach(number -> numbers.add(number.getAsString()));
            Map<String, Object> order = orders.stream()
                    .filter(o -> ((List<?>) o.get("СписокЗаказов")).stream().anyMatch(numbers::contains)).findFirst().orElse(null);
            if (order == null) return StartEndpoints.fail("Заказ не найден");
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Object good : (List<?>) order.getOrDefault("Товары", List.of())) {
                Map<String, Object> item = new java.util.LinkedHashMap<>((Map<String, Object>) good);
                float price = (Float) item.get("Цена");
                float ordered = (Float) item.get("КоличествоЗаказ");
                float shipped = (Float) item.get("КоличествоРеализация");
                item.put("СуммаЗаказа", ordered * price);
                item.put("СуммаРеализация", shipped * price);
                item.put("СтатусНабора", shipped >= ordered ? "Набрано" : shipped > 0 ? "ЧастичноНабрано" : "НетВНаличии");
                goods.add(item);
            }
            boolean history = HISTORY_STATUSES.contains(order.get("СтатусЗаказа"));
            return Store.row("Success", true, "Магазин", call.param("shopId"), "ДатаОтгрузки", order.get("ДатаОтгрузки"),
                    "СтатусЗаказа", order.get("СтатусЗаказа"), "Автомобиль", order.get("Автомобиль"), "ЭтоИсторияПродаж", history,
                    "СуммаЗаказа", order.get("Сумма"), "ДоговорКонтрагента", order.get("ДоговорКонтрагента"),
                    "ТипОплаты", order.get("ТипОплаты"), "ДоговорGUID", order.get("ДоговорGUID"),
                    "МожноРедактироватьЗаказ", "Заказано".equals(order.get("СтатусЗаказа")),
                    "ПричинаОтмены", order.get("ПричинаОтмены"), "ТоварыЗаказов", goods);
        });
    }

    private static Map<String, Object> orderList(String shopId, List<Map<String, Object>> orders) {
        boolean unshipped = orders.stream().anyMatch(order -> Boolean.TRUE.equals(order.get("ЕстьНеотгруженныеТовары")));
        return Store.row("Success", true, "Магазин", shopId, "ЕстьНеотгруженныеТовары", unshipped, "Заказы", orders);
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
