/* The stand-in backend's endpoints that the data-api part's jobs call (see StubBackend). */
package backend;

final class DataApiEndpoints {
    private DataApiEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
