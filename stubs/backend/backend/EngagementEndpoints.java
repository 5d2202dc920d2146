/* The stand-in backend's endpoints that the engagement part's jobs call (see StubBackend). */
package backend;

import java.util.Map;

final class EngagementEndpoints {
    private EngagementEndpoints() {
    }

    static void register(StubBackend backend) {
        Store store = backend.store;
        // Checks a scanned marking code: valid when it is in circulation, with the goods it marks.
        backend.route("POST", "exchange/checkMark/{imei}/{phone}/{shopId}", call -> {
            String mark = call.json().get("Марка").getAsString();
            String article = store.marks.get(mark);
            if (article == null) return StartEndpoints.ok(Store.row("СтатусПроверки", false, "Описание", "Марка не найдена"));
            String name = store.catalogProducts.stream().filter(product -> article.equals(product.get("Артикул")))
                    .map(product -> (String) product.get("Наименование")).findFirst().orElse(article);
            return StartEndpoints.ok(Store.row("СтатусПроверки", true, "Описание", "Марка действительна: " + name));
        });
    }
}
