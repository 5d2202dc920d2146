/* The stand-in backend's endpoints that the engagement part's jobs call (see StubBackend). */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class EngagementEndpoints {
    private EngagementEndpoints() {
    }

    /** One field of a multipart form: its name, the file name of a file, and its value. */
    private static final Pattern FORM_PART = Pattern.compile(
            "name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", Pattern.DOTALL);

    private static String user(StubBackend.Call call) {
        return call.param("imei") + "/" + call.param("phone");
    }

    /** An article as the user sees it: its fields with the reactions' and comments' counts and the user's own reactions. */
    private static Map<String, Object> newsView(Store store, Map<String, Object> article, String user) {
        String id = (String) article.get("Новость");
        Set<String> likes = store.newsLikes.getOrDefault(id, Set.of()), dislikes = store.newsDislikes.getOrDefault(id, Set.of());
        Map<String, Object> view = new LinkedHashMap<>(article);
        view.put("КоличествоЛайков", likes.size());
        view.put("КоличествоДизлайков", dislikes.size());
        view.put("КоличествоКомментариев", store.newsComments.getOrDefault(id, List.of()).size());
        view.put("МоиРеакции", Store.row("Лайк", likes.contains(user), "Дизлайк", dislikes.contains(user)));
        return view;
    }

    /** A rating from its form; a new one (reference null) also names its article, an update keeps the photos it lists by address. */
    private static Map<String, Object> rate(Store store, StubBackend.Call call, String reference) {
        Map<String, String> fields = new LinkedHashMap<>();
        List<Map<String, Object>> photos = new ArrayList<>();
        Matcher part = FORM_PART.matcher(call.body);
        while (part.find()) {
            String url = part.group(2) != null ? "https://photos.example.org/" + part.group(2)
                    : "УРЛыФотографий[]".equals(part.group(1)) ? part.group(3) : null;
            if (url != null) photos.add(Store.row("Фотография", url, "Превью", url));
            else fields.put(part.group(1), part.group(3));
        }
        int score = Integer.parseInt(fields.getOrDefault("Оценка", "0"));
        if (score < 1 || score > 5) return StartEndpoints.fail("Поставьте оценку от 1 до 5");
        Map<String, Object> old = reference == null ? null : store.productRatings.get(reference);
        if (reference != null && (old == null || !old.get("Автор").equals(user(call)))) return StartEndpoints.fail("Отзыв не найден");
        String ref = reference != null ? reference : "rate-" + (store.productRatings.size() + 1);
        store.productRatings.put(ref, Store.row("Ссылка", ref, "Артикул", old != null ? old.get("Артикул") : fields.get("Артикул"),
                "Автор", user(call), "Оценка", score, "ИмяПользователя", call.param("phone"), "ЭтоМойОтзыв", true,
                "ДатаОтзыва", LocalDate.now() + "T00:00:00", "Плюсы", "", "Минусы", "", "Комментарий", fields.getOrDefault("Комментарий", ""),
                "Демо", false, "Полезность", 0, "Бесполезность", 0, "Фотографии", photos));
        return Store.row("Success", true, "Message", "Спасибо за отзыв");
    }

    /**
     * The shop's favourite brands, as the server counts them: the brands of the goods that the shop has ordered
     * (Рейтинг: how many order lines), each with its number of goods in the catalog.
     */
    static List<Map<String, Object>> favoriteBrands(Store store, String shopId) {
        Map<Object, Integer> ordered = new LinkedHashMap<>();
        for (Map<String, Object> order : store.ordersByShop.getOrDefault(shopId, List.of())) {
            for (Object line : (List<?>) order.getOrDefault("Товары", List.of())) {
                store.catalogProducts.stream().filter(product -> product.get("Артикул").equals(((Map<?, ?>) line).get("Артикул")))
                        .map(product -> product.get("Бренд")).filter(Objects::nonNull).findFirst()
                        .ifPresent(brand -> ordered.merge(brand, 1, Integer::sum));
            }
        }
        List<Map<String, Object>> brands = new ArrayList<>();
        for (Map<String, Object> brand : store.brands) {
            Object code = brand.get("Код");
            if (!ordered.containsKey(code)) continue;
            brands.add(Store.row("Код", code, "Наименование", brand.get("Наименование"), "УРЛКартинки", "", "Рейтинг", ordered.get(code),
                    "БрендКод", code, "КоличествоТоваров", store.catalogProducts.stream().filter(product -> code.equals(product.get("Бренд"))).count()));
        }
        return brands;
    }

    /**
     * The feeds of a place (КлючевоеСлово) that the app asks for: a product card's are the other goods of the
     * product's subgroup; every other place gets the shop's feeds that have goods behind them (promotions, trends,
     * new goods, the user's favourites, the favourite brands), each titled as the shop's partner titles it, for the
     * app to fill from its catalog by the feed's algorithm.
     */
    private static List<Map<String, Object>> feeds(Store store, StubBackend.Call call) {
        JsonObject body = call.json();
        String article = body.has("Артикул") && !body.get("Артикул").isJsonNull() ? body.get("Артикул").getAsString() : null;
        List<Map<String, Object>> feeds = new ArrayList<>();
        if (article != null) {
            Object group = store.catalogProducts.stream().filter(p -> article.equals(p.get("Артикул")))
                    .map(p -> ((List<?>) p.get("Подгруппа")).get(0)).findFirst().orElse(null);
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> product : store.catalogProducts) {
                if (!article.equals(product.get("Артикул")) && ((List<?>) product.get("Подгруппа")).contains(group)) {
                    products.add(Store.row("Артикул", product.get("Артикул")));
                }
            }
            if (!products.isEmpty()) feeds.add(Store.row("НазваниеЛенты", "Похожие товары", "КоличествоТоваров", (long) products.size(),
                    "АлгоритмФормирования", "Unknown", "МассивТоваров", products));
            return feeds;
        }
        Map<String, Object> partner = store.shopsByPhone.getOrDefault(call.param("phone"), List.of()).stream()
                .filter(shop -> shop.get("Ссылка").equals(call.param("shopId"))).findFirst()
                .flatMap(shop -> store.partners.stream().filter(p -> p.get("Код").equals(shop.get("Партнер"))).findFirst()).orElse(Map.of());
        Map<String, Boolean> algorithms = new LinkedHashMap<>();
        algorithms.put("Спецпредложения", !store.promoProducts.isEmpty());
        algorithms.put("ВТренде", store.catalogProducts.stream().anyMatch(p -> Boolean.TRUE.equals(p.get("ХитПродаж"))));
        algorithms.put("Новинки", store.catalogProducts.stream().anyMatch(p -> Boolean.TRUE.equals(p.get("Новинка"))));
        algorithms.put("Избранное", !store.favorites.getOrDefault(user(call), Set.of()).isEmpty());
        algorithms.put("ЛюбимыеБренды", !favoriteBrands(store, call.param("shopId")).isEmpty());
        Map<String, Object> titles = Map.of("Спецпредложения", "ТекстЗаголовкаСпецпредложения", "ВТренде", "ТекстЗаголовкаВТренде",
                "Новинки", "ТекстЗаголовкаНовинки", "ЛюбимыеБренды", "ТекстЗаголовкаЛюбимыеБренды");
        algorithms.forEach((algorithm, hasGoods) -> {
            if (hasGoods) feeds.add(Store.row("НазваниеЛенты", partner.getOrDefault(titles.getOrDefault(algorithm, ""), algorithm),
                    "КоличествоТоваров", 10L, "АлгоритмФормирования", algorithm, "МассивТоваров", List.of()));
        });
        return feeds;
    }

    static void register(StubBackend backend) {
        Store store = backend.store;
        // The news list, a page at a time, with each article's counts and the user's reactions.
        backend.route("POST", "club/getVeldeTraList/{imei}/{phone}/{shopId}", call -> {
            int page = call.json().get("НомерСтраницы").getAsInt(), size = call.json().get("РазмерСтраницы").getAsInt();
            List<Map<String, Object>> documents = new ArrayList<>();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(page * size, store.news.size()); i++) {
                documents.add(newsView(store, store.news.get(i), user(call)));
            }
            return StartEndpoints.ok(Store.row("КоличествоСтраниц", (store.news.size() + size - 1) / size,
                    "КоличествоДокументов", store.news.size(), "Документы", documents));
        });
        // One article with its content blocks.
        backend.route("GET", "club/getVeldeTra/v2/{imei}/{phone}/{shopId}/{articleId}", call -> store.news.stream()
                .filter(article -> article.get("Новость").equals(call.param("articleId"))).findFirst()
                .map(article -> StartEndpoints.ok(newsView(store, article, user(call))))
                .orElse(StartEndpoints.fail("Новость не найдена")));
        // An article's comments, oldest first.
        backend.route("POST", "club/getComments/{imei}/{phone}/{shopId}", call ->
                StartEndpoints.ok(store.newsComments.getOrDefault(call.json().get("Новость").getAsString(), List.of())));
        // Adding a comment to an article; its author is the user's phone.
        backend.route("POST", "club/setCommentOnNews/{imei}/{phone}/{shopId}", call -> {
            JsonObject body = call.json();
            String text = body.has("Текст") ? body.get("Текст").getAsString() : "";
            if (text.isBlank()) return StartEndpoints.fail("Пустой комментарий");
            List<Map<String, Object>> comments = store.newsComments.computeIfAbsent(body.get("ОбъектОбсуждения").getAsString(), id -> new ArrayList<>());
            comments.add(Store.row("Комментарий", "c-" + (comments.size() + 1), "Автор", call.param("phone"),
                    "Дата", LocalDate.now() + "T00:00:00", "Текст", text));
            return Store.row("Success", true);
        });
        // Setting or taking back a like or dislike of an article; a like takes back the dislike and the other way round.
        backend.route("POST", "club/setUserReaction/{imei}/{phone}/{shopId}", call -> {
            JsonObject body = call.json();
            String article = body.get("ОбъектОбсуждения").getAsString();
            boolean like = "Лайк".equals(body.get("ВидРеакции").getAsString());
            Set<String> set = (like ? store.newsLikes : store.newsDislikes).computeIfAbsent(article, id -> new LinkedHashSet<>());
            Set<String> other = (like ? store.newsDislikes : store.newsLikes).computeIfAbsent(article, id -> new LinkedHashSet<>());
            if (body.get("Статус").getAsBoolean()) {
                set.add(user(call));
                other.remove(user(call));
            } else {
                set.remove(user(call));
            }
            return Store.row("Success", true);
        });
        // Rating a product (a multipart form: score 1 to 5, comment, article, photo files), and rating it again by reference.
        backend.route("POST", "exchange/rateProduct/{imei}/{phone}/{shopCode}", call -> rate(store, call, null));
        backend.route("POST", "exchange/rerateProduct/{imei}/{phone}/{shopCode}/{ratingRef}", call -> rate(store, call, call.param("ratingRef")));
        // The user's own rating of a product (no Data when there is none).
        backend.route("POST", "exchange/getMyRate/{imei}/{phone}/{shopCode}", call -> store.productRatings.values().stream()
                .filter(rating -> rating.get("Артикул").equals(call.json().get("Артикул").getAsString()) && rating.get("Автор").equals(user(call)))
                .findFirst().map(StartEndpoints::ok).orElse(Store.row("Success", true)));
        // Deleting the user's own rating.
        backend.route("POST", "exchange/deleteRate/{imei}/{phone}/{shopCode}/{ratingRef}", call -> {
            Map<String, Object> rating = store.productRatings.get(call.param("ratingRef"));
            if (rating == null || !rating.get("Автор").equals(user(call))) return StartEndpoints.fail("Отзыв не найден");
            store.productRatings.remove(call.param("ratingRef"));
            return Store.row("Success", true, "Message", "Отзыв удалён", "Caption", "Готово");
        });
        // The loyalty system's header, its assignments, the goods of an assignment, and the bonuses' history a page at a time.
        backend.route("POST", "exchange/LoyaltyHeader/V2/{imei}/{phone}/{shopId}", call -> StartEndpoints.ok(store.loyaltyHeader));
        // The assignments: all of them, or (with Артикул) the ones whose goods hold that product.
        backend.route("POST", "exchange/LoyaltyAssignments/v2/{imei}/{phone}/{shopId}", call -> {
            String article = call.json().has("Артикул") ? call.json().get("Артикул").getAsString() : null;
            return StartEndpoints.ok(Store.row("Задания", store.loyaltyAssignments.stream().filter(assignment -> article == null
                    || store.assignmentGoods.getOrDefault((String) assignment.get("Ссылка"), List.of()).contains(article)).toList()));
        });
        // The feeds of a place in the app (main page, catalog, cart, a product card).
        backend.route("POST", "exchange/ProductFeeds/{imei}/{phone}/{shopId}", call -> StartEndpoints.ok(feeds(store, call)));
        backend.route("POST", "exchange/LoyaltyAssignmentGoods/{imei}/{phone}/{shopId}", call -> {
            List<String> goods = store.assignmentGoods.get(call.json().get("Ссылка").getAsString());
            return goods == null ? StartEndpoints.fail("Задание не найдено") : StartEndpoints.ok(Store.row("МассивТоваров", goods));
        });
        backend.route("POST", "exchange/LoyaltyHistory/{imei}/{phone}/{shopId}", call -> {
            int page = call.json().get("НомерСтраницы").getAsInt(), size = call.json().get("РазмерСтраницы").getAsInt();
            int from = Math.min(Math.max(page - 1, 0) * size, store.bonusesHistory.size());
            return StartEndpoints.ok(Store.row("НачислениеСписанияБонусов", store.bonusesHistory.subList(from, Math.min(from + size, store.bonusesHistory.size())),
                    "ПоказатьКнопку", true));
        });
        // The reports that the user may open, by table.
        backend.route("GET", "exchange/reports/v3/{imei}/{phone}/{shopId}", call -> StartEndpoints.ok(store.reportTables));
        // A reported problem (a multipart form: message, phone, e-mail, photos): registered under its number.
        backend.route("POST", "exchange/sendIssue/{imei}/{phone}/{shopId}", call -> {
            Map<String, Object> issue = new LinkedHashMap<>();
            List<String> photos = new ArrayList<>();
            Matcher part = FORM_PART.matcher(call.body);
            while (part.find()) {
                if (part.group(2) != null) photos.add(part.group(2));
                else issue.put(part.group(1), part.group(3));
            }
            if (((String) issue.getOrDefault("Сообщение", "")).isBlank()) return StartEndpoints.fail("Опишите проблему");
            issue.put("Фотографии", photos);
            store.issues.add(issue);
            return Store.row("Success", true, "Message", "Обращение №" + store.issues.size() + " зарегистрировано");
        });
        // Checks a scanned marking code: valid when it is in circulation, with the goods it marks.
        backend.route("POST", "exchange/checkMark/{imei}/{phone}/{shopId}", call -> {
            String mark = call.json().get("Марка").getAsString();
            String article = store.marks.get(mark);
            if (article == null) return StartEndpoints.ok(Store.row("СтатусПроверки", false, "Описание", "Марка не найдена"));
            String name = store.catalogProducts.stream().filter(product -> article.equals(product.get("Артикул")))
                    .map(product -> (String) product.get("Наименование")).findFirst().orElse(article);
            return StartEndpoints.ok(Store.row("СтатусПроверки", true, "Описание", "Марка действительна: " + name));
        });
        // A refund request for scanned marks: each mark must be in circulation and in no other request.
        backend.route("POST", "exchange/sendMarkRequest/{imei}/{phone}/{shopId}", call -> {
            JsonObject body = call.json();
            List<String> marks = new ArrayList<>();
            body.getAsJsonArray("СписокМарок").forEach(mark -> marks.add(mark.getAsString()));
            if (marks.isEmpty()) return StartEndpoints.fail("Не отсканировано ни одной марки");
            List<Map<String, Object>> requests = store.refundRequests.computeIfAbsent(call.param("shopId"), shop -> new ArrayList<>());
            for (String mark : marks) {
                if (!store.marks.containsKey(mark)) return StartEndpoints.fail("Марка не найдена: " + mark);
                if (requests.stream().anyMatch(request -> ((List<?>) request.get("СписокМарок")).contains(mark))) {
                    return StartEndpoints.fail("Марка уже в заявке: " + mark);
                }
            }
            requests.add(Store.row("Номер", String.valueOf(requests.stream().mapToInt(r -> Integer.parseInt((String) r.get("Номер"))).max().orElse(0) + 1), "Дата", LocalDate.now().toString(), "Статус", "Новая",
                    "Комментарий", body.get("Комментарий").getAsString(), "СписокМарок", marks));
            return Store.row("Success", true);
        });
        // The shop's refund requests, newest first, one page at a time (statuses as the server names them).
        backend.route("POST", "exchange/markRequests/{imei}/{phone}/{shopId}", call -> {
            JsonObject body = call.json();
            int size = body.get("КоличествоНаСтранице").getAsInt();
            List<Map<String, Object>> requests = new ArrayList<>(store.refundRequests.getOrDefault(call.param("shopId"), List.of()));
            java.util.Collections.reverse(requests);
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = (body.get("НомерСтраницы").getAsInt() - 1) * size; i < requests.size() && page.size() < size; i++) {
                Map<String, Object> request = requests.get(i);
                page.add(Store.row("GUID", request.get("Номер"), "НомерДокументаНаВозврат", request.get("Номер"),
                        "ДатаВозврата", request.get("Дата"), "СтатусДокумента", "Новая".equals(request.get("Статус")) ? "НаРассмотрении" : "ВПроцессе",
                        "КоличествоМарок", ((List<?>) request.get("СписокМарок")).size(), "Комментарий", request.get("Комментарий")));
            }
            return StartEndpoints.ok(page);
        });
        // Deleting a refund request: only a new one (not yet in process) can be deleted.
        backend.route("POST", "exchange/deleteMarkRequest/{imei}/{phone}/{shopId}", call -> {
            String id = call.json().get("GUID").getAsString();
            List<Map<String, Object>> requests = store.refundRequests.getOrDefault(call.param("shopId"), new ArrayList<>());
            Map<String, Object> request = requests.stream().filter(r -> id.equals(r.get("Номер"))).findFirst().orElse(null);
            if (request == null) return StartEndpoints.fail("Заявка не найдена");
            if (!"Новая".equals(request.get("Статус"))) return StartEndpoints.fail("Заявка уже в работе");
            requests.remove(request);
            return Store.row("Success", true);
        });
        // The surveys offered to the user, each on its page: the ones the user neither declined nor answered.
        backend.route("GET", "exchange/getSurveys/{imei}/{phone}/{shopId}", call -> {
            List<Map<String, Object>> offered = new ArrayList<>();
            store.surveys.forEach((id, title) -> {
                boolean answered = store.surveyAnswers.getOrDefault(id, List.of()).stream().anyMatch(a -> user(call).equals(a.get("Пользователь")));
                if (!answered && !store.declinedSurveys.getOrDefault(user(call), List.of()).contains(id) && store.surveyPages.containsKey(id)) {
                    offered.add(Store.row("Ссылка", id, "Обязательный", false, "ЧислоПоказов", 1,
                            "СтраницаПоказа", store.surveyPages.get(id), "ТекстУведомления", title, "ПоследовательноеПрохождениеВопросов", true));
                }
            });
            return StartEndpoints.ok(offered);
        });
        // A survey's content: its info blocks, questions and answer variants.
        backend.route("POST", "exchange/getSurvey/{imei}/{phone}/{shopId}", call -> {
            Map<String, Object> survey = store.surveyContents.get(call.json().get("Опрос").getAsString());
            return survey == null ? StartEndpoints.fail("Опрос не найден") : StartEndpoints.ok(survey);
        });
        // A completed survey: every mandatory question must be answered; the answers are kept.
        backend.route("POST", "exchange/completeSurvey/{imei}/{phone}/{shopId}", call -> {
            JsonObject body = call.json();
            Map<String, Object> survey = store.surveyContents.get(body.get("Опрос").getAsString());
            if (survey == null) return StartEndpoints.fail("Опрос не найден");
            List<String> answered = new ArrayList<>();
            body.getAsJsonArray("Ответы").forEach(answer -> answered.add(answer.getAsJsonObject().get("Вопрос").getAsString()));
            for (Object question : (List<?>) survey.get("Вопросы")) {
                Map<?, ?> q = (Map<?, ?>) question;
                if (Boolean.TRUE.equals(q.get("Обязательный")) && !answered.contains(q.get("Ссылка"))) {
                    return StartEndpoints.fail("Нет ответа на вопрос: " + q.get("ТекстВопроса"));
                }
            }
            store.surveyAnswers.computeIfAbsent(body.get("Опрос").getAsString(), id -> new ArrayList<>())
                    .add(Store.row("Ответы", body.get("Ответы").toString(), "РазвернутыеОтветы", body.get("РазвернутыеОтветы").toString(),
                            "Пользователь", user(call)));
            return Store.row("Success", true, "Message", "Спасибо за участие в опросе!");
        });
        // The avocado club: its sections and its widgets (plan and fact of the club's promotions).
        backend.route("GET", "exchange/getButtonsAvocado/{imei}/{phone}/{shopId}", call -> StartEndpoints.ok(store.avocadoSections));
        backend.route("GET", "widgets/getSpecialOffer/{imei}/{phone}/{shopId}", call -> StartEndpoints.ok(Store.row("Виджеты", store.avocadoWidgets)));
        // The personal messages of the user's phone (one without "Телефон" is for everyone), and marking them all read.
        backend.route("GET", "exchange/getMessagesList/{imei}/{phone}", call -> StartEndpoints.ok(List.of(Store.row("TableName", "Сообщения",
                "Data", store.personalMessages.stream().filter(m -> m.get("Телефон") == null || m.get("Телефон").equals(call.param("phone"))).toList()))));
        backend.route("GET", "exchange/readout/{imei}/{phone}", call -> {
            store.personalMessages.forEach(message -> message.put("НеПрочитано", false));
            return Store.row("Success", true);
        });
        // Declining a survey: it is not offered to this user again.
        backend.route("POST", "exchange/declineSurvey/{imei}/{phone}/{shopId}", call -> {
            String survey = call.json().get("Опрос").getAsString();
            if (!store.surveys.containsKey(survey)) return StartEndpoints.fail("Опрос не найден");
            store.declinedSurveys.computeIfAbsent(call.param("imei") + "/" + call.param("phone"), user -> new ArrayList<>()).add(survey);
            return Store.row("Success", true);
        });
    }
}
