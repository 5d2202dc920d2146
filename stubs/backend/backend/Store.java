/*
 * The stand-in backend's data, kept in memory for one run (see StubBackend): the shops, users,
 * catalog, prices, carts, orders and the rest that the endpoints read and change.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {

    // start: the users (by phone) and the shops each of them works for, with the partners that
    // run them; the app versions that the version check compares against; the addresses that open
    // in the browser; the push token each install sent; and the registrations begun on an install
    // (by its id) and not yet finished.
    public final Map<String, List<Map<String, Object>>> shopsByPhone = new LinkedHashMap<>(Map.of(
            "9990000001", new ArrayList<>(List.of(
                    row("Код", 101, "Ссылка", "shop-101", "Наименование", "Магазин у дома", "НаименованиеНаСервере", "ИП Петров, Магазин у дома",
                            "ФактАдрес", "ул. Садовая, 1", "ЭлектроннаяПочта", "shop101@example.org", "Партнер", 1, "КодКонтрагента", 5001,
                            "АвтозаказРазрешен", true, "АналогиДоступны", true, "ЭтоАвокадо", false, "ГеографическаяШирота", 55.75,
                            "ГеографическаяДолгота", 37.61, "ГруппаМагазинов", "")))));
    public final List<Map<String, Object>> partners = new ArrayList<>(List.of(
            row("Код", 1, "Наименование", "Свежая линия", "Порядок", 1, "Ссылка", "demo-1", "Описание", "Поставщик продуктов", "Логотип", "", "УрлИконкаВерхнийБар", "",
                    "ТекстЗаполнитьДанныеДляРегистрации", "Заполните данные магазина", "ПутьКСерверуВиалон", "",
                    "КонтактныйEmail", "partner@example.org", "МаксКолвоСлайдовНаГлавнойСтранице", 10, "ПроцентПоказаЭкономии", 5,
                    "ТекстЗаголовкаНовинки", "Новинки", "ТекстЗаголовкаВТренде", "В тренде", "ТекстЗаголовкаСпецпредложения", "Акции",
                    "ТекстЗаголовкаЛюбимыеБренды", "Любимые бренды", "ТекстПунктаПоделитьсяПриложением", "Поделиться приложением")));
    public int latestVersionCode = 1;
    public int minVersionCode = 1;
    /** Installs below this version must clear their cache. */
    public int clearCacheBelowVersion = 0;
    public final List<String> browserUrls = new ArrayList<>(List.of("https://pay.example.org/", "https://docs.example.org/"));
    public final Map<String, String> pushTokens = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> registrations = new LinkedHashMap<>();
    /** start (main page): the popup shown over the main page, by shop, and the buttons pressed in it. */
    public final Map<String, Map<String, Object>> mainPagePopups = new LinkedHashMap<>();
    public final List<Map<String, Object>> popupButtonPresses = new ArrayList<>();
    /** start (main tab): by shop, the contract limits widget, the main page's buttons and the partner's socials (none: no data). */
    public final Map<String, Object> contractLimitWidgets = new LinkedHashMap<>();
    public final Map<String, Object> mainButtons = new LinkedHashMap<>();
    public final Map<String, Object> socials = new LinkedHashMap<>();
    /** account: the requests to connect a shop (phone, tax id, shop name) sent from the contact screen. */
    public final List<Map<String, Object>> contractorRequests = new ArrayList<>();
    /** Shops' requests to work with a partner (partner info's button). */
    public final List<Map<String, Object>> cooperationRequests = new ArrayList<>();
    /** The reviews of a shop's people sent from contact us (phone, shop, person, rating, comment). */
    public final List<Map<String, Object>> reviews = new ArrayList<>();
    /** The people a shop deals with (contact us), by shop, and the partner's websites. */
    public final Map<String, List<Map<String, Object>>> salesmenByShop = new LinkedHashMap<>(Map.of(
            "shop-101", new ArrayList<>(List.of(row("ФизЛицо", "tp-1", "ФИО", "Иванова Анна", "Описание", "Торговый представитель",
                    "Магазин", "shop-101", "Рейтинг", 4.5, "КоличествоОценок", 12, "Телефон", "79990000011", "Почта", "anna@example.org",
                    "Сортировка", 1, "РазрешеноСМС", true, "Фото", "")))));
    /** The days (1 Monday .. 7 Sunday) that each of a shop's people comes, by shop: every week, or only on even (Четная) or odd weeks. */
    public final Map<String, List<Map<String, Object>>> routesByShop = new LinkedHashMap<>(Map.of(
            "shop-101", new ArrayList<>(List.of(row("ФизЛицо", "tp-1", "ДеньНедели", 1), row("ФизЛицо", "tp-1", "ДеньНедели", 4, "ЧетностьНедели", "Четная")))));
    public final List<Map<String, Object>> websites = new ArrayList<>(List.of(
            row("УРЛ", "https://shop.example.org/", "Представление", "Интернет-магазин", "УРЛКартинки", "")));
    /** The kinds of notification, and each shop's choice for each kind (СМС, Пуш or НеОповещать; by e-mail too), by shop. */
    public final List<Map<String, Object>> notificationTypes = new ArrayList<>(List.of(
            row("Ссылка", "nt-orders", "Наименование", "Статус заказа", "Справка", "Когда заказ собран и отгружен", "ВариантПоУмолчанию", "Пуш")));
    public final Map<String, List<Map<String, Object>>> notificationSettingsByShop = new LinkedHashMap<>(Map.of(
            "shop-101", new ArrayList<>(List.of(row("ВидОповещения", "nt-orders", "ВариантОповещения", "Пуш", "Магазин", "shop-101", "ОтправлятьПоПочте", false)))));

    // catalog: the shop's catalog (groups, goods, promotions, barcodes, certificates) that getCatalog
    // sends zipped and the searches read, keyed by the backend's own field names; and each user's
    // search history (key imei/phone), newest first.
    public final List<Map<String, Object>> catalogGroups = new ArrayList<>(List.of(
            row("Код", "100", "Родитель", null, "Наименование", "Напитки", "Порядок", 1, "КоличествоТоваров", 3, "URL", "", "Лояльность", false),
            row("Код", "110", "Родитель", "100", "Наименование", "Соки", "Порядок", 1, "КоличествоТоваров", 2, "URL", "", "Лояльность", false),
            row("Код", "120", "Родитель", "100", "Наименование", "Вода", "Порядок", 2, "КоличествоТоваров", 1, "URL", "", "Лояльность", false),
            row("Код", "200", "Родитель", null, "Наименование", "Молочные продукты", "Порядок", 2, "КоличествоТоваров", 2, "URL", "", "Лояльность", false)));
    public final List<Map<String, Object>> catalogProducts = new ArrayList<>(List.of(
            product("A1001", "Сок яблочный 1 л", "110", 120.0, 99.0, true, false, 3),
            product("A1002", "Сок апельсиновый 1 л", "110", 130.0, 130.0, false, false, 3),
            product("A1003", "Вода минеральная 0,5 л", "120", 45.0, 45.0, false, true, null),
            product("A2001", "Молоко 3,2% 1 л", "200", 89.0, 89.0, false, true, 4),
            product("A2002", "Кефир 1% 0,9 л", "200", 79.0, 79.0, true, false, 4)));
    public final List<Map<String, Object>> brands = new ArrayList<>(List.of(
            row("Код", 3, "Наименование", "Сады Придонья"), row("Код", 4, "Наименование", "Простоквашино")));
    /** The product card's details by article (getItemInfo): params, composition, nutrients and photos. */
    public final Map<String, Map<String, Object>> goodsInfo = new LinkedHashMap<>(Map.of("A2001", row(
            "params", List.of(row("name", "Жирность", "value", "3.2")), "multilineParams", List.of(row("name", "Состав", "value", "Молоко нормализованное")),
            "nutrients", List.of(row("name", "Белки", "count", "3", "unit", "г")),
            "photo", List.of("https://127.0.0.1/photos/A2001-1.png", "https://127.0.0.1/photos/A2001-2.png"))));
    /** The articles that each user (key imei/phone) marked as favourite; the catalog sends them marked. */
    public final Map<String, Set<String>> favorites = new LinkedHashMap<>();
    /** Product ratings by article; "Телефон" is who rated. */
    public final Map<String, List<Map<String, Object>>> ratingsByArticle = new LinkedHashMap<>(Map.of("A1001", new ArrayList<>(List.of(
            row("Ссылка", "r-1", "Оценка", 5, "ИмяПользователя", "Ирина", "Телефон", "9990000002", "ДатаОтзыва", "2026-11-12T00:00:00",
                    "Комментарий", "Вкусный сок", "Фотографии", List.of(row("Фотография", "https://img.example/r1.jpg", "Превью", "https://img.example/r1s.jpg"))),
            row("Ссылка", "r-2", "Оценка", 3, "ИмяПользователя", "Олег", "Телефон", "79990000003", "ДатаОтзыва", "2026-10-01T00:00:00",
                    "Комментарий", "", "Фотографии", List.of())))));
    /** Promotion code -> title, description, banner; and the goods each promotion covers. */
    public final Map<Integer, String[]> promotions = new LinkedHashMap<>(Map.of(7, new String[]{"Скидки на соки", "Соки со скидкой до конца месяца", ""}));
    public final List<Map<String, Object>> promoProducts = new ArrayList<>(List.of(
            row("Артикул", "A1001", "КодАкции", 7, "ЭтоБонуснаяАкция", false, "Рейтинг", 0, "Описание", "Скидка 17%", "ОтображатьСкидкуВРублях", false)));
    public final Map<String, String> barcodes = new LinkedHashMap<>(Map.of("4601234567890", "A2001", "4600000000017", "A1001"));
    public final Map<String, List<Map<String, Object>>> certificates = new LinkedHashMap<>(Map.of(
            "A2001", List.of(row("ТипСертификата", "Декларация соответствия", "URLСертификата", List.of("https://127.0.0.1/certificates/A2001.png")))));
    public final Map<String, List<Map<String, Object>>> searchHistory = new LinkedHashMap<>();
    public boolean catalogAsTiles = true;

    // data-api: the stories of each shop (by shop id), newest first, and the stories each user
    // (key imei/phone) has read.
    public final Map<String, List<Map<String, Object>>> storiesByShop = new LinkedHashMap<>(Map.of(
            "shop-101", new ArrayList<>(List.of(
                    row("Магазин", "shop-101", "История", "st-1", "Порядок", 1, "ИмяИстории", "Новинки недели",
                            "ДатаОкончания", "2030-01-01", "ПоказыватьНаГлавной", true, "СтраницыИстории", List.of()),
                    row("Магазин", "shop-101", "История", "st-2", "Порядок", 2, "ИмяИстории", "Скидки на соки",
                            "ДатаОкончания", "2030-01-01", "ПоказыватьНаГлавной", false, "СтраницыИстории", List.of())))));
    public final Map<String, List<String>> readStories = new LinkedHashMap<>();
    /** The confirmation code sent (as by SMS) to a phone logging in on an install (key imei/phone). */
    public final Map<String, String> confirmCodes = new LinkedHashMap<>();

    // engagement: the marking codes (honest sign) in circulation and the goods each one marks;
    // a code that is not here fails the check.
    public final Map<String, String> marks = new LinkedHashMap<>(Map.of(
            "010460123456789021abcdef", "A2001", "010460000000001721ghijkl", "A1001"));
    /** The shop's refund requests for marked goods (number, date, status, comment, marks), by shop id. */
    public final Map<String, List<Map<String, Object>>> refundRequests = new LinkedHashMap<>();
    /** The reports' tables (exchange/reports): each report's id, name, page, code (4 purchase rules, 5 balance), group. */
    public final List<Map<String, Object>> reportTables = new ArrayList<>(List.of(row("TableName", "Отчеты", "Data", new ArrayList<>(List.of(
            row("Отчет", "r-1", "Наименование", "Правила закупок", "URL", "https://reports.example.org/rules", "Код", 4, "ЭтоГруппа", false),
            row("Отчет", "r-2", "Наименование", "Баланс", "URL", "https://reports.example.org/balance", "Код", 5, "ЭтоГруппа", false))))));
    /** The news (club): id, dates, title, description and content blocks; reactions and comments by article. */
    public final List<Map<String, Object>> news = new ArrayList<>(List.of(
            row("Новость", "n-1", "ДатаНачала", "2026-12-01T00:00:00", "ДатаОкончания", "2026-12-31T00:00:00", "Заголовок", "Акции декабря",
                    "Описание", "Скидки до 30% на соки", "СсылкаПоделиться", "https://news.example.org/n-1",
                    "ИнформационныеБлоки", List.of(row("ВидБлока", "Текст", "Текст", "Соки и нектары со скидкой до 30%"))),
            row("Новость", "n-2", "ДатаНачала", "2026-12-10T00:00:00", "ДатаОкончания", "2026-12-31T00:00:00", "Заголовок", "Новый склад",
                    "Описание", "Доставка стала быстрее", "СсылкаПоделиться", "https://news.example.org/n-2",
                    "ИнформационныеБлоки", List.of(row("ВидБлока", "Заголовок", "ТекстЗаголовка", "Склад открыт")))));
    /** Who (imei/phone) likes and dislikes each article, and its comments. */
    public final Map<String, Set<String>> newsLikes = new LinkedHashMap<>();
    public final Map<String, Set<String>> newsDislikes = new LinkedHashMap<>();
    public final Map<String, List<Map<String, Object>>> newsComments = new LinkedHashMap<>();
    /** The products' ratings by reference (rate-N): article, author (imei/phone), score, comment, photos. */
    public final Map<String, Map<String, Object>> productRatings = new LinkedHashMap<>();
    /** The loyalty system: its header, assignments (action 0 report, 1 goods, 2 group), each assignment's goods, the bonuses' history. */
    public final Map<String, Object> loyaltyHeader = row("КоличествоБаллов", 350, "URLПравила", "https://loyalty.example.org/rules",
            "URLПодробнее", "https://loyalty.example.org/about", "СистемаЛояльностиВключена", true, "ТекстОшибки", "", "КоличествоЗаданий", 2);
    public final List<Map<String, Object>> loyaltyAssignments = new ArrayList<>(List.of(
            row("Ссылка", "as-1", "Заголовок", "Соки месяца", "ОписаниеЗадания", "Купите 10 упаковок сока", "ТекстМаксимальноБонусов", "до 100 Б",
                    "ПроцентВыполнения", 40, "ПредставлениеПлан", "10 шт", "ПредставлениеФакт", "4 шт", "ДействиеПриПереходе", "1"),
            row("Ссылка", "as-2", "Заголовок", "План закупок", "ТекстМаксимальноБонусов", "до 500 Б", "ПроцентВыполнения", 75,
                    "ДействиеПриПереходе", "0", "URLОтчета", "https://reports.example.org/plan")));
    public final Map<String, List<String>> assignmentGoods = new LinkedHashMap<>(Map.of("as-1", List.of("A1001", "A2001")));
    public final List<Map<String, Object>> bonusesHistory = new ArrayList<>(List.of(
            row("Дата", "2026-12-01T00:00:00", "Описание", "Заказ 1001", "КоличествоБонусов", 120),
            row("Дата", "2026-12-05T00:00:00", "Описание", "Оплата бонусами", "КоличествоБонусов", -50),
            row("Дата", "2026-12-09T00:00:00", "Описание", "Задание «Соки месяца»", "КоличествоБонусов", 280)));
    /** The problems reported from the app (sendIssue), in order. */
    public final List<Map<String, Object>> issues = new ArrayList<>();
    /** The surveys that the shops' staff are asked to fill in (id -> title), and the ones each user (key imei/phone) declined. */
    public final Map<String, String> surveys = new LinkedHashMap<>(Map.of("sv-1", "Как вам новый каталог?"));
    public final Map<String, List<String>> declinedSurveys = new LinkedHashMap<>();
    /** The page (СтраницаПоказа: Главная, Каталог, ...) that a survey is offered on; one with none is offered nowhere. */
    public final Map<String, String> surveyPages = new LinkedHashMap<>();
    /** Each survey's content (getSurvey: info blocks, questions, answer variants) and the answers sent for it, in order. */
    public final Map<String, Map<String, Object>> surveyContents = new LinkedHashMap<>(Map.of("sv-1", row(
            "ИнформационныеБлоки", List.of(row("Ссылка", "i-1", "ВидБлока", "Заголовок", "ТекстЗаголовка", "Новый каталог")),
            "Вопросы", List.of(
                    row("Ссылка", "q-1", "ТекстВопроса", "Удобно ли искать товары?", "ТипОтвета", "ВыборВарианта", "Обязательный", true),
                    row("Ссылка", "q-2", "ТекстВопроса", "Что улучшить?", "ТипОтвета", "Строка", "Обязательный", false)),
            "ВариантыОтветов", List.of(
                    row("Вопрос", "q-1", "ВариантОтвета", "a-1", "ТекстОтвета", "Да", "Развернутый", false),
                    row("Вопрос", "q-1", "ВариантОтвета", "a-2", "ТекстОтвета", "Нет", "Развернутый", true)))));
    public final Map<String, List<Map<String, Object>>> surveyAnswers = new LinkedHashMap<>();
    /** The avocado club's sections (exchange/getButtonsAvocado) and widgets (widgets/getSpecialOffer). */
    public final List<Map<String, Object>> avocadoSections = new ArrayList<>(List.of(
            row("Наименование", "Новости клуба", "ВидОтображения", "Новости"),
            row("Наименование", "Истории партнёров", "ВидОтображения", "Истории", "Истории", List.of("st-2"))));
    public final List<Map<String, Object>> avocadoWidgets = new ArrayList<>(List.of(row("Тип", "ПрогрузкаАкций",
            "Заголовок", "Прогрузка акций", "Процент", 75.0, "Данные", row("План", 8, "Факт", 6), "URLотчета", "https://reports.example.org/promo"),
            row("Тип", "ВыборкаАвокадо",
            "Заголовок", "Выборка авокадо", "Процент", 40.0, "Данные", row("План", 10, "Факт", 4), "URLотчета", "https://reports.example.org/avocado")));
    /** The personal messages to the shops' staff (exchange/getMessagesList; "Телефон" sends one to that phone only), newest first; readout marks them read. */
    public final List<Map<String, Object>> personalMessages = new ArrayList<>(List.of(
            row("Ссылка", "m-1", "Номер", "1", "Дата", "2026-12-01T10:00:00", "Заголовок", "Новые условия доставки",
                    "КраткоеОписание", "С понедельника доставка по вторникам", "НеПрочитано", true, "Всплывающее", false,
                    "УРЛ", "https://news.example.org/m-1")));

    // orders: the orders of each shop (by shop id), current and shipped or cancelled, as the
    // backend lists them.
    public final Map<String, List<Map<String, Object>>> ordersByShop = new LinkedHashMap<>(Map.of(
            "shop-101", new ArrayList<>(List.of(
                    order("auto-1", "2030-05-20T10:00:00", "Заказано", List.of("З-0001"), 1250.5f),
                    order("auto-2", "2030-05-18T09:00:00", "Собрано", List.of("З-0002", "З-0003"), 640f),
                    withGoods(order("auto-3", "2024-03-02T12:00:00", "Отгружено", List.of("З-0100"), 980f),
                            row("Артикул", "A2001", "Номенклатура", "Молоко 3,2% 1 л", "ЕдиницаИзмерения", "шт", "Цена", 89f,
                                    "КоличествоЗаказ", 6f, "КоличествоРеализация", 4f, "ЗаБонусы", false),
                            row("Артикул", "A1001", "Номенклатура", "Сок яблочный 1 л", "ЕдиницаИзмерения", "шт", "Цена", 99f,
                                    "КоличествоЗаказ", 2f, "КоличествоРеализация", 2f, "ЗаБонусы", false)),
                    order("auto-4", "2024-02-10T08:00:00", "Отменено", List.of("З-0090"), 300f)))));

    /** Delivery tracking: the last GPS position each car reported (by the car's id); a car with none is not online. */
    public final Map<String, Map<String, Object>> carPositions = new LinkedHashMap<>(Map.of("auto-2",
            row("eventId", 1L, "latitude", 55.75f, "longitude", 37.62f, "speed", 40f, "course", 90, "eventTime", 1_900_000_000_000L)));
    /** orders-b: the shops' order templates (id, name, description, date, goods: article -> amount), in order. */
    public final Map<String, List<Map<String, Object>>> templatesByShop = new LinkedHashMap<>();
    public int lastTemplateNumber = 0;
    /** orders: the lines of each shop's cart (by shop id), as setCart leaves them. */
    public final Map<String, List<Map<String, Object>>> cartsByShop = new LinkedHashMap<>();
    /** The gifts (bonus goods: shop, article, price, count, name) that each shop's cart has earned, by shop id. */
    public final Map<String, List<Map<String, Object>>> cartGifts = new LinkedHashMap<>();

    /** The goods of an order: ordered and shipped counts of each article. */
    private static Map<String, Object> withGoods(Map<String, Object> order, Map<String, Object>... goods) {
        order.put("Товары", List.of(goods));
        return order;
    }

    private static Map<String, Object> order(String auto, String date, String status, List<String> numbers, float sum) {
        return row("Автомобиль", auto, "ДатаОтгрузки", date, "Водитель", "", "Сумма", sum, "ОписаниеАвтомобиля", "",
                "СтатусЗаказа", status, "ПричинаОтмены", "", "ЕстьНеотгруженныеТовары", false, "ТипОплаты", "Наличные",
                "ДоговорКонтрагента", "Основной договор", "ТипДоговора", 1, "ДоговорGUID", "contract-1", "ДоговорЗакрыт", false,
                "ПроцентОтгрузки", 0, "ПревьюТоваров", List.of(), "СписокЗаказов", numbers, "КоличествоТоваров", 3,
                "ПотраченныеБонусы", 0);
    }

    private static Map<String, Object> product(String article, String name, String group, double price, double priceWithSale,
                                               boolean isNew, boolean bestseller, Integer brand) {
        return row("Бренд", brand, "Артикул", article, "Наименование", name, "URL", "", "ЕдИзм", "шт", "Квант", 1.0f, "Цена", price,
                "ценаСоСкидкой", priceWithSale, "ВМесте", 1.0f, "Подгруппа", List.of(group), "Вес", 1.0, "ХитПродаж", bestseller,
                "Избранный", false, "Новинка", isNew, "СрокГодности", 30, "Популярность", 10, "МаксКолво", 100.0f,
                "Рейтинг", 4.5f, "Отзывов", 2, "Заморозка", false, "СуммаВБаллах", 0, "Теги", List.of());
    }

    /** chat: the chats by id, each chat's messages in order, and the push token each chat user registered. */
    public final Map<Long, Map<String, Object>> chats = new LinkedHashMap<>(Map.of(1L, row("id", 1L, "name", "Чат магазина")));
    public final Map<Long, List<Map<String, Object>>> chatMessages = new LinkedHashMap<>(Map.of(1L, new ArrayList<>(List.of(
            row("id", 1L, "chat_id", 1L, "sender_id", "manager-1", "client_id", null, "text", "Здравствуйте! Чем помочь?"),
            row("id", 2L, "chat_id", 1L, "sender_id", "manager-1", "client_id", null, "text", "Ваш заказ собран.")))));
    public final Map<String, String> chatDevices = new LinkedHashMap<>();
    public final Map<String, String> chatUserNames = new LinkedHashMap<>();

    /** A JSON object from key, value pairs, in order (null values kept). */
    public static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
