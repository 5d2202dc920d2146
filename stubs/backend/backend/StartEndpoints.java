/* The stand-in backend's endpoints that the start part's jobs call (see StubBackend). */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register(StubBackend backend) {
        Store store = backend.store;
        backend.route("POST", "exchange/getRates/{imei}/{phone}/{shopCode}", call -> ratings(store, call.param("phone"), call.json()));
        // The version check: an install below the latest version is told to update, below the
        // minimum it can't go on working, below clearCacheBelowVersion it clears its cache.
        backend.route("POST", "exchange/checkVersion/{imei}/{phone}/{shopId}", call -> {
            JsonObject body = call.json();
            int current = body.has("ТекущаяВерсия") ? body.get("ТекущаяВерсия").getAsInt() : 0;
            boolean needUpdate = current < store.latestVersionCode;
            boolean canContinue = current >= store.minVersionCode;
            return ok(Store.row("НеобходимоОбновить", needUpdate, "МожноРаботать", canContinue,
                    "Заголовок", needUpdate ? "Доступна новая версия" : "",
                    "ТекстСообщения", needUpdate ? (canContinue ? "Обновите приложение, чтобы получить новые возможности."
                            : "Эта версия больше не поддерживается. Обновите приложение.") : "",
                    "НастройкиОчисткиКэша", Store.row("НужноОчиститьКэш", current < store.clearCacheBelowVersion)));
        });
        backend.route("GET", "exchange/arrayURLOpenBrowser/{imei}/{phone}", call -> ok(store.browserUrls));
        // The shops of the user (by phone), with their partners, as the backend's tables.
        backend.route("GET", "exchange/shops/{imei}/{phone}", call -> {
            List<Map<String, Object>> shops = store.shopsByPhone.get(call.param("phone"));
            if (shops == null) return fail("Пользователь не зарегистрирован");
            return ok(DataApiEndpoints.shopTables(store, shops));
        });
        // The main page's popup of the user's shop (none: no data), and the log of its pressed buttons.
        backend.route("GET", "exchange/getPopUpForMainPage/{imei}/{phone}/{shopId}",
                call -> ok(store.mainPagePopups.get(call.param("shopId"))));
        backend.route("POST", "exchange/logPressButtonPopup/{imei}/{phone}/{shopId}", call -> {
            JsonObject body = call.json();
            store.popupButtonPresses.add(Store.row("Документ", body.get("Документ").getAsString(), "Кнопка", body.get("Кнопка").getAsString()));
            return ok(null);
        });
        // The main tab's widget, buttons and socials of the user's shop.
        backend.route("GET", "widgets/getContracLimit/v3/{imei}/{phone}/{shopId}", call -> ok(store.contractLimitWidgets.get(call.param("shopId"))));
        backend.route("GET", "exchange/getButtonsForMainAvocado/V4/{imei}/{phone}/{shopId}", call -> ok(store.mainButtons.get(call.param("shopId"))));
        backend.route("POST", "exchange/getSocialMedia/{imei}/{phone}/{shopId}", call -> ok(store.socials.get(call.param("shopId"))));
        backend.route("GET", "exchange/setToken/{platformType}/{imei}/{phone}/{token}", call -> {
            store.pushTokens.put(call.param("imei"), call.param("token"));
            return ok(null);
        });
        // A registration begun on this install and not yet finished; an install with none (a new one,
        // or one just logged out) gets empty fields.
        backend.route("GET", "new_point/registered/{imei}", call -> {
            Map<String, Object> answer = Store.row("Success", true);
            answer.putAll(store.registrations.getOrDefault(call.param("imei"), Map.of()));
            return answer;
        });
    }

    /** A product's ratings: the summary by stars and a page of ratings, sorted and filtered as asked. */
    private static Map<String, Object> ratings(Store store, String phone, JsonObject body) {
        List<Map<String, Object>> all = store.ratingsByArticle.getOrDefault(body.get("Артикул").getAsString(), List.of());
        int[] stars = new int[6];
        boolean mine = false;
        for (Map<String, Object> rating : all) {
            stars[(Integer) rating.get("Оценка")]++;
            mine |= phone.equals(rating.get("Телефон"));
        }
        boolean withPhoto = body.has("ТолькоСФото") && body.get("ТолькоСФото").getAsBoolean();
        String field = body.has("ПолеСортировки") && body.get("ПолеСортировки").getAsString().equals("Оценка") ? "Оценка" : "ДатаОтзыва";
        java.util.Comparator<Map<String, Object>> order = java.util.Comparator.comparing(r -> String.valueOf(r.get(field)));
        if (!(body.has("НаправлениеСортировкиЗапроса") && body.get("НаправлениеСортировкиЗапроса").getAsString().equals("ВОЗР"))) order = order.reversed();
        int size = body.has("ОценокНаСтранице") ? body.get("ОценокНаСтранице").getAsInt() : 20;
        int page = body.has("НомерСтраницы") ? body.get("НомерСтраницы").getAsInt() : 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        all.stream().filter(r -> !withPhoto || !((List<?>) r.get("Фотографии")).isEmpty()).sorted(order)
                .skip((long) (page - 1) * size).limit(size).forEach(r -> {
                    Map<String, Object> row = new java.util.LinkedHashMap<>(r);
                    row.put("ЭтоМойОтзыв", phone.equals(r.get("Телефон")));
                    rows.add(row);
                });
        float average = all.isEmpty() ? 0f : (float) all.stream().mapToInt(r -> (Integer) r.get("Оценка")).average().orElse(0);
        return ok(Store.row("ОбщаяИнформация", Store.row("КоличествоОценок", all.size(), "СредняяОценка", average,
                        "ОценокПять", stars[5], "ОценокЧетыре", stars[4], "ОценокТри", stars[3], "ОценокДва", stars[2], "ОценокОдин", stars[1]),
                "РазрешеноОценитьТовар", !mine, "Оценки", rows));
    }

    static Map<String, Object> ok(Object data) {
        return Store.row("Success", true, "Data", data);
    }

    static Map<String, Object> fail(String message) {
        return Store.row("Success", false, "Message", message);
    }
}
