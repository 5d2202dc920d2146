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

    /**
     * Checkout: the shipment dates (the next three days, the first by default) and the one contract
     * with its payment types; placing an order adds it to the shop's current orders.
     * Order templates: list (marking those that already hold all the articles asked about), create,
     * their goods, edit, delete and restore (a deleted template is kept until restored).
     */
    static void registerCheckoutAndTemplates(StubBackend backend) {
        Store store = backend.store;
        backend.route("GET", "exchange/getDates/v2/{imei}/{phone}/{shopId}", call -> {
            if (!store.ordersByShop.containsKey(call.param("shopId"))) return StartEndpoints.fail("Магазин не найден");
            List<Map<String, Object>> dates = new ArrayList<>();
            java.time.LocalDate day = java.time.LocalDate.now();
            for (int i = 1; i <= 3; i++) {
                java.time.LocalDate date = day.plusDays(i);
                dates.add(Store.row("Дата", date + "T00:00:00", "Представление", date.getDayOfMonth() + "." + date.getMonthValue(), "Комментарий", ""));
            }
            return Store.row("Success", true, "Data", Store.row("ПоУмолчанию", dates.get(0), "Дата", dates, "Договоры", List.of(
                    Store.row("Ссылка", "contract-1", "Наименование", "Основной договор", "Закрыт", false,
                            "ТипыОплаты", List.of("Наличные", "Безналичный расчёт"), "ПоУмолчанию", true))));
        });
        backend.route("POST", "exchange/createOrder/V2/{imei}/{phone}/{shopId}", call -> {
            List<Map<String, Object>> orders = store.ordersByShop.get(call.param("shopId"));
            if (orders == null) return StartEndpoints.fail("Магазин не найден");
            JsonObject body = call.json();
            if (text(body, "ДатаОтгрузки") == null || text(body, "Договор") == null) return StartEndpoints.fail("Не выбрана дата или договор");
            String number = String.format("З-%04d", orders.size() + 1000);
            // The order is made of the cart's lines, and the cart is emptied.
            List<Map<String, Object>> cart = store.cartsByShop.getOrDefault(call.param("shopId"), new ArrayList<>());
            List<Map<String, Object>> goods = new ArrayList<>();
            float sum = 0;
            for (Map<String, Object> line : cart) {
                float price = ((Number) line.get("ЦенаСоСкидкой")).floatValue();
                float count = ((Number) line.get("Количество")).floatValue();
                goods.add(Store.row("Артикул", line.get("Артикул"), "Номенклатура", name(store, line.get("Артикул")), "ЕдиницаИзмерения", "шт",
                        "Цена", price, "КоличествоЗаказ", count, "КоличествоРеализация", 0f, "ЗаБонусы", line.get("ТоварЗаБонусы")));
                sum += price * count;
            }
            cart.clear();
            Map<String, Object> order = Store.row("Автомобиль", "", "ДатаОтгрузки", text(body, "ДатаОтгрузки"), "Водитель", "", "Сумма", sum,
                    "ОписаниеАвтомобиля", "", "СтатусЗаказа", "Заказано", "ПричинаОтмены", "", "ЕстьНеотгруженныеТовары", false,
                    "ТипОплаты", text(body, "ТипОплаты"), "ДоговорКонтрагента", "Основной договор", "ТипДоговора", 1,
                    "ДоговорGUID", text(body, "Договор"), "ДоговорЗакрыт", false, "ПроцентОтгрузки", 0, "ПревьюТоваров", List.of(),
                    "СписокЗаказов", List.of(number), "КоличествоТоваров", goods.size(), "ПотраченныеБонусы",
                    body.has("БонусовКСписанию") && !body.get("БонусовКСписанию").isJsonNull() ? body.get("БонусовКСписанию").getAsInt() : 0);
            order.put("Товары", goods);
            orders.add(0, order);
            return Store.row("Success", true, "Message", "Заказ " + number + " оформлен");
        });
        // The bonuses for the order: the shop's balance (the sum of its bonuses' history), what the cart's goods for bonuses
        // cost in bonuses (the catalog's СуммаВБаллах), and what is left to spend; enough when the balance covers those goods.
        backend.route("GET", "exchange/getPointsForReedem/{imei}/{phone}/{shopId}", call -> {
            int total = store.bonusesHistory.stream().mapToInt(r -> ((Number) r.get("КоличествоБонусов")).intValue()).sum();
            int forGoods = 0;
            for (Map<String, Object> line : store.cartsByShop.getOrDefault(call.param("shopId"), List.of())) {
                if (!Boolean.TRUE.equals(line.get("ТоварЗаБонусы"))) continue;
                Object price = store.catalogProducts.stream().filter(p -> line.get("Артикул").equals(p.get("Артикул")))
                        .map(p -> p.get("СуммаВБаллах")).findFirst().orElse(0);
                forGoods += Math.round(((Number) price).floatValue() * ((Number) line.get("Количество")).floatValue());
            }
            boolean enough = forGoods <= total;
            return Store.row("Success", true, "Message", enough ? "" : "Недостаточно бонусов для товаров за бонусы", "Data",
                    Store.row("ВсегоБонусов", total, "ТоваровЗаБонусы", forGoods, "ДоступноКСписанию", Math.max(total - forGoods, 0),
                            "БонусовДостаточно", enough));
        });
        backend.route("POST", "exchange/ListOfTemplates/{imei}/{phone}/{shopId}", call -> {
            List<String> articles = new ArrayList<>();
            if (call.json().has("Артикулы")) call.json().getAsJsonArray("Артикулы").forEach(a -> articles.add(a.getAsString()));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> template : templates(store, call)) {
                if (Boolean.TRUE.equals(template.get("Удалён"))) continue;
                Map<?, ?> goods = (Map<?, ?>) template.get("Товары");
                list.add(Store.row("Ссылка", template.get("Ссылка"), "Заголовок", template.get("Заголовок"), "ОписаниеШаблона", template.get("ОписаниеШаблона"),
                        "ДатаСоздания", template.get("ДатаСоздания"), "КоличествоТоваров", goods.size(),
                        "ПревьюТоваров", goods.keySet().stream().map(article -> image(store, article)).toList(),
                        "Информация", !articles.isEmpty() && goods.keySet().containsAll(articles) ? "Товар уже в шаблоне" : null));
            }
            return Store.row("Success", true, "Data", Store.row("ШаблоныЗаказа", list));
        });
        backend.route("POST", "exchange/AddTemplate/{imei}/{phone}/{shopId}", call -> {
            JsonObject body = call.json();
            if (text(body, "Заголовок") == null || text(body, "Заголовок").isBlank()) return StartEndpoints.fail("Введите название шаблона");
            String id = "tpl-" + (++store.lastTemplateNumber);
            templates(store, call).add(0, Store.row("Ссылка", id, "Заголовок", text(body, "Заголовок"), "ОписаниеШаблона", text(body, "ОписаниеШаблона"),
                    "ДатаСоздания", java.time.LocalDate.now() + "T00:00:00", "Товары", goods(body, new java.util.LinkedHashMap<>()), "Удалён", false));
            return Store.row("Success", true, "Data", Store.row("Ссылка", id));
        });
        backend.route("POST", "exchange/GoodsOfTemplate/{imei}/{phone}/{shopId}", call -> {
            Map<String, Object> template = template(store, call);
            if (template == null) return StartEndpoints.fail("Шаблон не найден");
            List<Map<String, Object>> goods = new ArrayList<>();
            ((Map<?, ?>) template.get("Товары")).forEach((article, amount) -> goods.add(Store.row("Артикул", article, "Количество", amount,
                    "URLПревью", image(store, article), "Наименование", name(store, article))));
            return Store.row("Success", true, "Data", Store.row("МассивТоваров", goods));
        });
        backend.route("POST", "exchange/EditTemplate/{imei}/{phone}/{shopId}", call -> {
            Map<String, Object> template = template(store, call);
            if (template == null) return StartEndpoints.fail("Шаблон не найден");
            JsonObject body = call.json();
            if (text(body, "Заголовок") != null) template.put("Заголовок", text(body, "Заголовок"));
            // The goods sent are set on the template's (the sheet of a product card sends only the ones to add).
            if (body.has("МассивТоваров") && body.get("МассивТоваров").isJsonArray()) {
                template.put("Товары", goods(body, new java.util.LinkedHashMap<>((Map<String, Object>) template.get("Товары"))));
            }
            return Store.row("Success", true);
        });
        for (String action : List.of("DeleteTemplate", "RestoreTemplate")) {
            backend.route("POST", "exchange/" + action + "/{imei}/{phone}/{shopId}", call -> {
                Map<String, Object> template = template(store, call);
                if (template == null) return StartEndpoints.fail("Шаблон не найден");
                template.put("Удалён", action.equals("DeleteTemplate"));
                return Store.row("Success", true);
            });
        }
    }

    private static Object name(Store store, Object article) {
        return store.catalogProducts.stream().filter(p -> article.equals(p.get("Артикул"))).map(p -> p.get("Наименование")).findFirst().orElse(article);
    }

    /** The picture of the catalog's product (its URL), as the templates' previews show it. */
    private static Object image(Store store, Object article) {
        return store.catalogProducts.stream().filter(p -> article.equals(p.get("Артикул"))).map(p -> p.get("URL")).findFirst().orElse("");
    }

    private static List<Map<String, Object>> templates(Store store, StubBackend.Call call) {
        return store.templatesByShop.computeIfAbsent(call.param("shopId"), shop -> new ArrayList<>());
    }

    private static Map<String, Object> template(Store store, StubBackend.Call call) {
        String id = text(call.json(), "Ссылка");
        return templates(store, call).stream().filter(t -> t.get("Ссылка").equals(id)).findFirst().orElse(null);
    }

    /** The goods given with the request's МассивТоваров set on them (an amount of 0 or less drops the article). */
    private static Map<String, Object> goods(JsonObject body, Map<String, Object> goods) {
        if (!body.has("МассивТоваров") || !body.get("МассивТоваров").isJsonArray()) return goods;
        body.getAsJsonArray("МассивТоваров").forEach(item -> {
            JsonObject good = item.getAsJsonObject();
            float amount = good.get("Количество").getAsFloat();
            if (amount > 0) goods.put(good.get("Артикул").getAsString(), amount);
            else goods.remove(good.get("Артикул").getAsString());
        });
        return goods;
    }

    static void register(StubBackend backend) {
        Store store = backend.store;
        registerCheckoutAndTemplates(backend);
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
        // Delivery tracking: the cars that carry the asked orders (one delivery a car), tracked by the
        // app's own GPS provider; no Wialon token.
        backend.route("POST", "exchange/OrderVehicleList/v3/{imei}/{phone}/{shopId}", call -> {
            List<Map<String, Object>> orders = store.ordersByShop.get(call.param("shopId"));
            if (orders == null) return StartEndpoints.fail("Магазин не найден");
            List<String> numbers = new ArrayList<>();
            call.json().getAsJsonArray("СписокЗаказов").forEach(n -> numbers.add(n.getAsString()));
            Map<Object, Map<String, Object>> cars = new java.util.LinkedHashMap<>();
            for (Map<String, Object> order : orders) {
                if (HISTORY_STATUSES.contains(order.get("СтатусЗаказа"))
                        || ((List<?>) order.get("СписокЗаказов")).stream().noneMatch(numbers::contains)) continue;
                cars.computeIfAbsent(order.get("Автомобиль"), auto -> Store.row("Автомобиль", auto, "Водитель", order.get("Водитель"),
                        "ФИО", "", "Описание", "Автомобиль " + auto, "Телефон", "", "ИдТахографа", "", "ДатаОтгрузки",
                        order.get("ДатаОтгрузки"), "СписокЗаказов", order.get("СписокЗаказов"), "КоличествоТоваров",
                        order.get("КоличествоТоваров"), "GpsПровайдерСЖ", true));
            }
            return Store.row("Success", true, "Магазин", call.param("shopId"), "Токен", "", "Доставки", new ArrayList<>(cars.values()));
        });
        backend.route("GET", "gps/getCoordinates/{car}", call -> Store.row("gps", store.carPositions.get(call.param("car"))));
        // v4 is the oldest version's request (the old unloaded products list), answered as v5.
        for (String version : new String[] {"v4", "v5"}) backend.route("GET", "exchange/OrderUnshippedItemsList/" + version + "/{imei}/{number}/{shopId}", call -> {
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
        // An order that is not yet picked ("Заказано") can be edited: its contract, payment, date and goods' counts
        // (a count of 0 takes the line out).
        backend.route("POST", "exchange/CheckEditingOrder/{imei}/{phone}/{shopId}", call -> {
            Map<String, Object> order = order(store, call);
            if (order == null) return StartEndpoints.fail("Заказ не найден");
            return Store.row("Success", true, "Data", Store.row("ДатаОкончанияРедактирования", order.get("ДатаОтгрузки"),
                    "МожноРедактировать", "Заказано".equals(order.get("СтатусЗаказа")), "Сообщение", ""));
        });
        backend.route("POST", "exchange/EditOrder/{imei}/{phone}/{shopId}", call -> {
            Map<String, Object> order = order(store, call);
            if (order == null) return StartEndpoints.fail("Заказ не найден");
            if (!"Заказано".equals(order.get("СтатусЗаказа"))) return StartEndpoints.fail("Заказ уже собран, изменить его нельзя");
            JsonObject body = call.json();
            order.put("ДоговорGUID", text(body, "Договор"));
            if (text(body, "ТипОплаты") != null) order.put("ТипОплаты", text(body, "ТипОплаты"));
            if (text(body, "ДатаОтгрузкиНовая") != null) order.put("ДатаОтгрузки", text(body, "ДатаОтгрузкиНовая"));
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Object good : (List<?>) order.getOrDefault("Товары", List.of())) goods.add(new java.util.LinkedHashMap<>((Map<String, Object>) good));
            body.getAsJsonArray("Товары").forEach(element -> {
                JsonObject product = element.getAsJsonObject();
                String article = product.get("Артикул").getAsString();
                float count = product.get("Количество").getAsFloat();
                goods.stream().filter(good -> article.equals(good.get("Артикул"))).forEach(good -> good.put("КоличествоЗаказ", count));
                goods.removeIf(good -> article.equals(good.get("Артикул")) && count <= 0);
            });
            order.put("Товары", goods);
            order.put("КоличествоТоваров", goods.size());
            return Store.row("Success", true, "Message", "Заказ изменён");
        });
        registerOrderItems(backend);
        registerCart(backend);
    }

    /** The shop's order that holds one of the numbers in the request's СписокЗаказов. */
    private static Map<String, Object> order(Store store, StubBackend.Call call) {
        List<String> numbers = new ArrayList<>();
        call.json().getAsJsonArray("СписокЗаказов").forEach(number -> numbers.add(number.getAsString()));
        return store.ordersByShop.getOrDefault(call.param("shopId"), List.of()).stream()
                .filter(o -> ((List<?>) o.get("СписокЗаказов")).stream().anyMatch(numbers::contains)).findFirst().orElse(null);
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

    /**
     * The shop's cart: getCart lists its lines, setCart sets each line's count (0 takes the line
     * out; clearCart empties the cart first) and answers with the cart as it now is.
     */
    static void registerCart(StubBackend backend) {
        backend.route("GET", "exchange/getCart/V3/{imei}/{phone}/{shopId}", call -> cart(backend.store, call.param("shopId")));
        backend.route("POST", "exchange/setCart/V3/{imei}/{phone}/{shopId}", call -> {
            List<Map<String, Object>> lines = backend.store.cartsByShop.computeIfAbsent(call.param("shopId"), shop -> new ArrayList<>());
            if ("true".equals(call.param("clearCart"))) lines.clear();
            for (JsonElement element : com.google.gson.JsonParser.parseString(call.body).getAsJsonArray()) {
                JsonObject line = element.getAsJsonObject();
                String article = line.get("Артикул").getAsString();
                boolean bonus = line.get("ТоварЗаБонусы").getAsBoolean();
                lines.removeIf(l -> article.equals(l.get("Артикул")) && bonus == (Boolean) l.get("ТоварЗаБонусы"));
                float count = line.get("Количество").getAsFloat();
                if (count > 0) {
                    lines.add(Store.row("Магазин", call.param("shopId"), "Артикул", article, "Цена", line.get("Цена").getAsDouble(),
                            "Количество", count, "Вес", line.get("Вес").getAsDouble(), "ЦенаСоСкидкой",
                            line.get("ЦенаСоСкидкой").getAsDouble(), "СкидкаПоПромокоду", 0.0, "Скидка", 0f, "ТоварЗаБонусы", bonus));
                }
            }
            return cart(backend.store, call.param("shopId"));
        });
    }

    private static Map<String, Object> cart(Store store, String shopId) {
        return Store.row("Success", true, "Data", List.of(
                Store.row("TableName", "Корзина", "Data", store.cartsByShop.getOrDefault(shopId, List.of())),
                Store.row("TableName", "Подарки", "Data", store.cartGifts.getOrDefault(shopId, List.of()))));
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
