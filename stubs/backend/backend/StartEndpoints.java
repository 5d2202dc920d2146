/* The stand-in backend's endpoints that the start part's jobs call (see StubBackend). */
package backend;

final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
