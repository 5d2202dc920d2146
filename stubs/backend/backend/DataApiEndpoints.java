/* The stand-in backend's endpoints that the data-api part's jobs call (see StubBackend). */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DataApiEndpoints {
    private DataApiEndpoints() {
    }

    static void register(StubBackend backend) {
        Store store = backend.store;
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
}
