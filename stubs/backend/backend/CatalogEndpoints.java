/* The stand-in backend's endpoints that the catalog part's jobs call (see StubBackend). */
package backend;

import static backend.Store.row;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class CatalogEndpoints {
    private CatalogEndpoints() {
    }

    static void register(StubBackend backend) {
        Store store = backend.store;
        // The catalog download: one zip entry holding the catalog's tables.
        backend.route("GET", "exchange/getCatalog/v2/{imei}/{phone}/{shopId}", call -> catalogZip(store, call.param("shopId"), call));
        backend.route("GET", "exchange/demoCatalog/v2/{imei}/{phone}/{partnerCode}", call -> catalogZip(store, call.param("partnerCode"), call));

        // Search: suggests for a query, the user's search history and its log.
        backend.route("POST", "exchange/getSuggests/{imei}/{phone}/{shopId}", call -> suggests(store, call.json().has("СтрокаПоиска")
                ? call.json().get("СтрокаПоиска").getAsString() : ""));
        backend.route("GET", "exchange/getSearchHistory/{imei}/{phone}/{shopId}", call -> ok(history(store, call)));
        backend.route("POST", "exchange/productSearchLog/{imei}/{phone}/{shopId}", call -> {
            String text = call.json().has("Текст") ? call.json().get("Текст").getAsString().trim() : "";
            List<Map<String, Object>> history = history(store, call);
            if (!text.isEmpty()) {
                history.removeIf(item -> text.equalsIgnoreCase((String) item.get("Текст")));
                history.add(0, row("Идентификатор", String.valueOf(text.hashCode() & 0x7fffffff), "Текст", text));
            }
            return ok(null);
        });
        backend.route("POST", "exchange/deleteSearchString/{imei}/{phone}/{shopId}", call -> {
            String id = call.json().has("ИдЗапросаПоиска") ? call.json().get("ИдЗапросаПоиска").getAsString() : "";
            history(store, call).removeIf(item -> id.equals(item.get("Идентификатор")));
            return ok(null);
        });
        backend.route("POST", "exchange/deleteSearchHistory/{imei}/{phone}/{shopId}", call -> {
            history(store, call).clear();
            return ok(null);
        });

        // A product by its barcode, its certificates, a promotion's header (the feeds are in EngagementEndpoints).
        backend.route("POST", "exchange/searchByBarcode/v2/{imei}/{phone}/{shopId}", call -> ok(
                store.barcodes.get(call.json().has("Штрихкод") ? call.json().get("Штрихкод").getAsString() : "")));
        backend.route("POST", "exchange/getCertificatesList/{imei}/{phone}/{shopId}", call -> ok(
                store.certificates.getOrDefault(call.json().has("Артикул") ? call.json().get("Артикул").getAsString() : "", List.of())));
        backend.route("GET", "exchange/promotionsForApp/{imei}/{phone}/{shopId}/{code}", call -> {
            String[] promotion = store.promotions.get(Integer.parseInt(call.param("code")));
            if (promotion == null) return row("Success", false, "Message", "no such promotion");
            return ok(row("Заголовок", promotion[0], "Описание", promotion[1], "Баннер", promotion[2]));
        });
        // A product's details, and marking a product favourite (?delete unmarks it).
        backend.route("POST", "exchange/getItemInfo/v2/{imei}/{phone}/{shopCode}/{section}", call -> {
            Map<String, Object> info = store.goodsInfo.get(call.json().has("article") ? call.json().get("article").getAsString() : "");
            return ok(info == null ? List.of() : List.of(info));
        });
        backend.route("GET", "exchange/favorites/{imei}/{phone}/{article}", call -> {
            if (call.params.containsKey("delete")) favorites(store, call).remove(call.param("article"));
            else favorites(store, call).add(call.param("article"));
            return ok(null);
        });
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = row("Success", true, "Message", "");
        if (data != null) answer.put("Data", data);
        return answer;
    }

    private static Set<String> favorites(Store store, StubBackend.Call call) {
        return store.favorites.computeIfAbsent(call.param("imei") + "/" + call.param("phone"), key -> new LinkedHashSet<>());
    }

    private static List<Map<String, Object>> history(Store store, StubBackend.Call call) {
        return store.searchHistory.computeIfAbsent(call.param("imei") + "/" + call.param("phone"), key -> new ArrayList<>());
    }

    private static byte[] catalogZip(Store store, String shopId, StubBackend.Call call) throws IOException {
        Set<String> favorites = favorites(store, call);
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map<String, Object> product : store.catalogProducts) {
            Map<String, Object> copy = new java.util.LinkedHashMap<>(product);
            copy.put("Избранный", favorites.contains(product.get("Артикул")));
            products.add(copy);
        }
        List<Map<String, Object>> tables = List.of(
                row("TableName", "Группы", "Data", store.catalogGroups),
                row("TableName", "Каталог", "Data", products),
                row("TableName", "Бренды", "Data", store.brands),
                row("TableName", "ТоварыАкций", "Data", store.promoProducts),
                row("TableName", "ЛюбимыеБренды", "Data", EngagementEndpoints.favoriteBrands(store, shopId)),
                row("TableName", "Настройки", "Data", List.of(row("ОтображатьКаталогПлиткой", store.catalogAsTiles))));
        String json = StubBackend.GSON.toJson(row("Success", true, "Message", "", "Магазин", shopId, "Data", tables));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("catalog.json"));
            zip.write(json.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // The app reads the body as Base64 text that wraps the zip.
        return java.util.Base64.getEncoder().encode(bytes.toByteArray());
    }

    /** Goods whose name holds every word of the query, and the names of the groups that match it. */
    private static Map<String, Object> suggests(Store store, String query) {
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<String> articles = new ArrayList<>();
        Set<String> related = new LinkedHashSet<>();
        for (Map<String, Object> product : store.catalogProducts) {
            if (matches((String) product.get("Наименование"), words)) articles.add((String) product.get("Артикул"));
        }
        for (Map<String, Object> group : store.catalogGroups) {
            if (matches((String) group.get("Наименование"), words)) related.add(((String) group.get("Наименование")).toLowerCase(Locale.ROOT));
        }
        return ok(row("suggest", new ArrayList<>(related), "ids", articles));
    }

    private static boolean matches(String name, String[] words) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String word : words) if (!word.isEmpty() && !lower.contains(word)) return false;
        return words.length > 0 && !words[0].isEmpty();
    }
}
