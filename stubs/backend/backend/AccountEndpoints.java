/* The stand-in backend's endpoints that the account part's jobs call (see StubBackend). */
package backend;

final class AccountEndpoints {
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
    }
}
