/* The stand-in backend's endpoints that the account part's jobs call (see StubBackend). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
        // Contact us: the shop's people and the websites, as the app's tables.
        backend.route("GET", "exchange/salesmen/v4/{imei}/{phone}/{shopId}", call -> Store.row("Success", true, "Message", "", "Data", List.of(
                Store.row("TableName", "ТП", "Data", store.salesmenByShop.getOrDefault(call.param("shopId"), List.of())),
                Store.row("TableName", "Сайты", "Data", store.websites))));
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

    private static Map<String, Object> partner(Store store, int code) {
        return store.partners.stream().filter(p -> ((Number) p.get("Код")).intValue() == code).findFirst().orElse(null);
    }

    private static String text(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
