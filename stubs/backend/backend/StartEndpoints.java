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
            List<Map<String, Object>> partners = new ArrayList<>();
            for (Map<String, Object> partner : store.partners) {
                if (shops.stream().anyMatch(shop -> partner.get("Код").equals(shop.get("Партнер")))) partners.add(partner);
            }
            return ok(List.of(Store.row("TableName", "Магазины", "Data", shops), Store.row("TableName", "Партнеры", "Data", partners),
                    Store.row("TableName", "Настройки", "Data", List.of()), Store.row("TableName", "НастройкиОповещений", "Data", List.of()),
                    Store.row("TableName", "ВидыОповещений", "Data", List.of())));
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
        // A registration begun on this install and not yet finished.
        backend.route("GET", "new_point/registered/{imei}", call -> {
            Map<String, Object> registration = store.registrations.get(call.param("imei"));
            if (registration == null) return fail("Регистрация не найдена");
            Map<String, Object> answer = Store.row("Success", true);
            answer.putAll(registration);
            return answer;
        });
    }

    static Map<String, Object> ok(Object data) {
        return Store.row("Success", true, "Data", data);
    }

    static Map<String, Object> fail(String message) {
        return Store.row("Success", false, "Message", message);
    }
}
