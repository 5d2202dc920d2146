/* The stand-in backend's endpoints that the data-api part's jobs call (see StubBackend). */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class DataApiEndpoints {
    private static final Random RANDOM = new Random();

    private DataApiEndpoints() {
    }

    static void register(StubBackend backend) {
        Store store = backend.store;
        // Logging in by phone: a known phone gets a confirmation code (kept in Store.confirmCodes, as
        // if sent by SMS) and its shop; an unknown one is told it has no registration.
        backend.route("GET", "new_point/login/{phone}/{imei}", call -> {
            List<Map<String, Object>> shops = store.shopsByPhone.get(call.param("phone"));
            if (shops == null || shops.isEmpty()) {
                return Store.row("Success", false, "Message", "Номер не зарегистрирован",
                        "Data", List.of(Store.row("ЕстьРегистрация", false)));
            }
            String code = String.format("%05d", RANDOM.nextInt(100000));
            store.confirmCodes.put(call.param("imei") + "/" + call.param("phone"), code);
            Map<String, Object> shop = shops.get(0);
            return Store.row("Success", true, "Message", "Код подтверждения отправлен на " + call.param("phone"),
                    "Data", List.of(Store.row("КодТТ", String.valueOf(shop.get("Код")), "Наименование", shop.get("Наименование"),
                            "ИНН", shop.getOrDefault("ИНН", ""), "guidМагазина", shop.get("Ссылка"), "ЕстьРегистрация", true)));
        });
        // The code sent on login confirms the install; the answer holds the user's shop tables.
        backend.route("GET", "new_point/verify/{imei}/{phone}/{shopCode}/{code}", call -> {
            String key = call.param("imei") + "/" + call.param("phone");
            if (!call.param("code").equals(store.confirmCodes.get(key))) return StartEndpoints.fail("Неверный код подтверждения");
            store.confirmCodes.remove(key);
            return Store.row("Success", true, "Message", "Вход выполнен",
                    "Data", shopTables(store, store.shopsByPhone.get(call.param("phone"))));
        });
        // The shop's stories, each marked viewed when this user has read it.
        backend.route("GET", "exchange/getStoriesOrganizations/V3/{imei}/{phone}/{shopId}", call -> {
            List<Map<String, Object>> stories = store.storiesByShop.get(call.param("shopId"));
            if (stories == null) return StartEndpoints.fail("Магазин не найден");
            List<String> read = store.readStories.getOrDefault(call.param("imei") + "/" + call.param("phone"), List.of());
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> story : stories) {
                Map<String, Object> row = new LinkedHashMap<>(story);
                row.put("ИсторияПросмотрена", read.contains(story.get("История")));
                answer.add(row);
            }
            return Store.row("Success", true, "Истории", answer);
        });
        backend.route("GET", "exchange/readoutStories/{imei}/{phone}/{shopRef}/{storyId}", call -> {
            List<Map<String, Object>> stories = store.storiesByShop.getOrDefault(call.param("shopRef"), List.of());
            if (stories.stream().noneMatch(story -> call.param("storyId").equals(story.get("История")))) {
                return StartEndpoints.fail("История не найдена");
            }
            store.readStories.computeIfAbsent(call.param("imei") + "/" + call.param("phone"), key -> new ArrayList<>())
                    .add(call.param("storyId"));
            return StartEndpoints.ok(null);
        });
    }

    /** The user's shops with their partners, as the backend's tables (the same as the shops list sends). */
    static List<Map<String, Object>> shopTables(Store store, List<Map<String, Object>> shops) {
        List<Map<String, Object>> partners = new ArrayList<>();
        for (Map<String, Object> partner : store.partners) {
            if (shops.stream().anyMatch(shop -> partner.get("Код").equals(shop.get("Партнер")))) partners.add(partner);
        }
        return List.of(Store.row("TableName", "Магазины", "Data", shops), Store.row("TableName", "Партнеры", "Data", partners),
                Store.row("TableName", "Настройки", "Data", List.of()), Store.row("TableName", "НастройкиОповещений", "Data", shops.stream()
                        .flatMap(shop -> store.notificationSettingsByShop.getOrDefault(shop.get("Ссылка"), List.of()).stream()).toList()),
                Store.row("TableName", "ВидыОповещений", "Data", store.notificationTypes));
    }
}
