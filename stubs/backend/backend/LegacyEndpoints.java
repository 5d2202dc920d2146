/* The stand-in backend's endpoints that the legacy-model and legacy-ui part's jobs call (see StubBackend). */
package backend;

final class LegacyEndpoints {
    private LegacyEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
