/* The stand-in backend's endpoints that the catalog part's jobs call (see StubBackend). */
package backend;

final class CatalogEndpoints {
    private CatalogEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
