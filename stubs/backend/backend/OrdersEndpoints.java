/* The stand-in backend's endpoints that the orders part's jobs call (see StubBackend). */
package backend;

final class OrdersEndpoints {
    private OrdersEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
