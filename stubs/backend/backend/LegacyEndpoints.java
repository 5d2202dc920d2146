/* The stand-in backend's endpoints that the legacy-model and legacy-ui part's jobs call (see StubBackend). */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LegacyEndpoints {
    private LegacyEndpoints() {
    }

    static void register(StubBackend backend) {
        Store store = backend.store;
        // The oldest version's unshipped goods (v4, the old unloaded products list): what is left to ship of each
        // order's goods, with the order's shipping date, as the newer v5 answers.
        backend.route("GET", "exchange/OrderUnshippedItemsList/v4/{imei}/{number}/{shopId}", call -> {
            List<Map<String, Object>> orders = store.ordersByShop.get(call.param("shopId"));
            if (orders == null) return StartEndpoints.fail("Магазин не найден");
            List<Map<String, Object>> unshipped = new ArrayList<>();
            for (Map<String, Object> order : orders) {
                for (Object good : (List<?>) order.getOrDefault("Товары", List.of())) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) good);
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
    }
}
