/* The stand-in backend's endpoints that the account part's jobs call (see StubBackend). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class AccountEndpoints {
    private static final Random RANDOM = new Random();

    private AccountEndpoints() {
    }

    static void register(StubBackend backend) {
        Store store = backend.store;
        // A request to connect a shop: kept with its tax id and name, answered with what follows.
        backend.route("GET", "exchange/requestContractorId/{phone}", call -> {
            String inn = call.param("ИНН"), name = call.param("НазваниеМагазина");
            if (inn == null || !inn.matches("\\d{10}|\\d{12}")) return StartEndpoints.fail("ИНН должен состоять из 10 или 12 цифр");
            store.contractorRequests.add(Store.row("Телефон", call.param("phone"), "ИНН", inn, "НазваниеМагазина", name));
            return Store.row("Success", true, "Message", "Заявка на подключение магазина «" + name
                    + "» принята. Мы позвоним на номер " + call.param("phone") + ".");
        });
        // Registering by a shop's code: a shop the backend knows joins the phone's shops, the
        // registration is kept for the install, and a confirmation code goes to the phone (as on login).
        backend.route("POST", "new_point/RegisterLegalEntity", call -> {
            JsonObject body = call.json();
            String imei = text(body, "IMEI"), phone = text(body, "Телефон"), inn = text(body, "ИНН"), code = text(body, "КодТТ");
            if (!inn.matches("\\d{10}|\\d{12}")) return StartEndpoints.fail("ИНН должен состоять из 10 или 12 цифр");
            Map<String, Object> shop = store.shopsByPhone.values().stream().flatMap(List::stream)
                    .filter(s -> String.valueOf(s.get("Код")).equals(code)).findFirst().orElse(null);
            if (shop == null) return StartEndpoints.fail("Магазин с кодом " + code + " не найден");
            List<Map<String, Object>> shops = store.shopsByPhone.computeIfAbsent(phone, p -> new ArrayList<>());
            if (!shops.contains(shop)) shops.add(shop);
            store.registrations.put(imei, Store.row("телефон", phone, "Наименование", text(body, "НаименованиеМагазина"), "ИНН", inn, "КодТТ", code));
            store.confirmCodes.put(imei + "/" + phone, String.format("%05d", RANDOM.nextInt(100000)));
            return Store.row("Success", true, "Message", "Код подтверждения отправлен на " + phone);
        });
        registerPartners(backend);
        registerSettings(backend);
        // Contact us: the shop's people, the days they come (with this week's parity) and the websites, as the app's tables.
        backend.route("GET", "exchange/salesmen/v4/{imei}/{phone}/{shopId}", call -> contactUs(store, call.param("shopId"), ""));
        // A review of one of the shop's people: kept, counted into the person's rating, and answered with contact us anew.
        backend.route("POST", "exchange/feedback/v3/{imei}/{phone}/{shopId}", call -> {
            JsonObject body = call.json();
            Map<String, Object> person = store.salesmenByShop.getOrDefault(call.param("shopId"), List.of()).stream()
                    .filter(p -> p.get("ФизЛицо").equals(text(body, "ФизЛицо"))).findFirst().orElse(null);
            int rating = body.has("Оценка") ? body.get("Оценка").getAsInt() : 0;
            if (person == null) return StartEndpoints.fail("Сотрудник не найден");
            if (rating < 1 || rating > 5) return StartEndpoints.fail("Поставьте оценку от 1 до 5");
            store.reviews.add(Store.row("Телефон", call.param("phone"), "Магазин", call.param("shopId"), "ФизЛицо", person.get("ФизЛицо"),
                    "Оценка", rating, "Комментарий", text(body, "Комментарий")));
            int count = ((Number) person.get("КоличествоОценок")).intValue();
            person.put("Рейтинг", (((Number) person.get("Рейтинг")).doubleValue() * count + rating) / (count + 1));
            person.put("КоличествоОценок", count + 1);
            return contactUs(store, call.param("shopId"), "Спасибо за отзыв!");
        });
        // Log-out: the install is unbound from the phone (no more pushes to it, no pending code or registration).
        backend.route("GET", "new_point/logout/{phone}/{imei}", call -> {
            store.pushTokens.remove(call.param("imei"));
            store.registrations.remove(call.param("imei"));
            store.confirmCodes.remove(call.param("imei") + "/" + call.param("phone"));
            return Store.row("Success", true);
        });
        // The count of the phone's unread personal messages (one without "Телефон" is for everyone).
        backend.route("GET", "exchange/getBadgeMessages/{imei}/{phone}/{shopId}", call -> StartEndpoints.ok(store.personalMessages.stream()
                .filter(m -> (m.get("Телефон") == null || m.get("Телефон").equals(call.param("phone"))) && Boolean.TRUE.equals(m.get("НеПрочитано"))).count()));
    }

    private static Map<String, Object> contactUs(Store store, String shopId, String message) {
        return Store.row("Success", true, "Message", message, "Data", List.of(
                Store.row("TableName", "ТП", "Data", store.salesmenByShop.getOrDefault(shopId, List.of())),
                Store.row("TableName", "Маршруты", "Data", store.routesByShop.getOrDefault(shopId, List.of())),
                Store.row("TableName", "Настройки", "Data", Store.row("ЧетностьТекущейНедели",
                        LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) % 2 == 0 ? "Четная" : "Нечетная")),
                Store.row("TableName", "Сайты", "Data", store.websites)));
    }

    private static void registerPartners(StubBackend backend) {
        Store store = backend.store;
        // A partner's card: its name, logo and description, and its contact e-mail as the contact.
        backend.route("POST", "exchange/RequestPartnerContacts/{IMEI}/{phone}", call -> {
            Map<String, Object> partner = partner(store, call.json().get("КодПартнера").getAsInt());
            if (partner == null) return StartEndpoints.fail("Партнёр не найден");
            return Store.row("Success", true, "Data", Store.row(
                    "ИнформацияПартнер", Store.row("Наименование", partner.get("Наименование"), "ЛоготипУРЛ", partner.get("Логотип"), "Описание", partner.get("Описание")),
                    "Контакты", List.of(Store.row("ФИО", partner.get("Наименование"), "ЭлектроннаяПочта", partner.get("КонтактныйEmail"), "Телефон", "", "Должность", "")),
                    "СоциальныеСети", List.of()));
        });
        // A shop asks a partner to work with it: the request is kept and acknowledged.
        backend.route("GET", "exchange/requestForCooperation/{IMEI}/{phone}/{shopId}/{partnerCode}", call -> {
            Map<String, Object> partner = partner(store, Integer.parseInt(call.param("partnerCode")));
            if (partner == null) return StartEndpoints.fail("Партнёр не найден");
            store.cooperationRequests.add(Store.row("Телефон", call.param("phone"), "Магазин", call.param("shopId"), "Партнер", partner.get("Код")));
            return Store.row("Success", true, "Message", "Заявка отправлена партнёру «" + partner.get("Наименование") + "»");
        });
    }

    private static void registerSettings(StubBackend backend) {
        Store store = backend.store;
        // Settings: a shop of the user renamed; a shop's notification settings and e-mail saved (the shops' tables send them back).
        backend.route("POST", "exchange/rename/{IMEI}/{phone}/{shopReference}", call -> {
            Map<String, Object> shop = shop(store, call.param("phone"), call.param("shopReference"));
            if (shop == null || call.body.isBlank()) return StartEndpoints.fail("Магазин не найден");
            shop.put("Наименование", call.body);
            return Store.row("Success", true, "Message", "Магазин переименован в «" + call.body + "»");
        });
        // A shop taken off the user's shops (answered with the shops' tables left), and the user's profile deleted with all their shops.
        backend.route("GET", "new_point/delete/{IMEI}/{phone}/{shopReference}", call -> {
            Map<String, Object> shop = shop(store, call.param("phone"), call.param("shopReference"));
            if (shop == null) return StartEndpoints.fail("Магазин не найден");
            List<Map<String, Object>> shops = store.shopsByPhone.get(call.param("phone"));
            shops.remove(shop);
            return Store.row("Success", true, "Message", "Магазин «" + shop.get("Наименование") + "» удалён", "Data", DataApiEndpoints.shopTables(store, shops));
        });
        backend.route("POST", "exchange/deleteProfile/{IMEI}/{phone}/{shopReference}", call -> store.shopsByPhone.remove(call.param("phone")) == null
                ? StartEndpoints.fail("Пользователь не зарегистрирован") : Store.row("Success", true));
        backend.route("POST", "new_point/editAlerts/V2", call -> {
            JsonObject body = call.json();
            String shopId = text(body, "Магазин");
            Map<String, Object> shop = store.shopsByPhone.values().stream().flatMap(List::stream)
                    .filter(s -> shopId.equals(s.get("Ссылка"))).findFirst().orElse(null);
            if (shop == null) return StartEndpoints.fail("Магазин не найден");
            List<Map<String, Object>> settings = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray("Настройки")) {
                JsonObject setting = e.getAsJsonObject();
                settings.add(Store.row("ВидОповещения", text(setting, "ВидОповещения"), "ВариантОповещения", text(setting, "ВариантОповещения"),
                        "Магазин", shopId, "ОтправлятьПоПочте", setting.get("ОтправлятьПоПочте").getAsBoolean()));
            }
            store.notificationSettingsByShop.put(shopId, settings);
            shop.put("ЭлектроннаяПочта", text(body, "Почта"));
            return Store.row("Success", true, "Message", "Настройки оповещений сохранены");
        });
        // A personal message opened: it is marked read.
        backend.route("GET", "exchange/readout/{imei}/{phone}/{messageId}", call -> {
            Map<String, Object> message = store.personalMessages.stream().filter(m -> call.param("messageId").equals(m.get("Ссылка")))
                    .findFirst().orElse(null);
            if (message == null) return StartEndpoints.fail("Сообщение не найдено");
            message.put("НеПрочитано", false);
            return Store.row("Success", true);
        });
    }

    private static Map<String, Object> shop(Store store, String phone, String shopId) {
        return store.shopsByPhone.getOrDefault(phone, List.of()).stream().filter(s -> shopId.equals(s.get("Ссылка"))).findFirst().orElse(null);
    }

    private static Map<String, Object> partner(Store store, int code) {
        return store.partners.stream().filter(p -> ((Number) p.get("Код")).intValue() == code).findFirst().orElse(null);
    }

    private static String text(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
