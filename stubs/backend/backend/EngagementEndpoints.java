/* The stand-in backend's endpoints that the engagement part's jobs call (see StubBackend). */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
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
                    .add(Store.row("Ответы", body.get("Ответы").toString(), "РазвернутыеОтветы", body.get("РазвернутыеОтветы").toString()));
            return Store.row("Success", true, "Message", "Спасибо за участие в опросе!");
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
