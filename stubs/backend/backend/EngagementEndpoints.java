/* The stand-in backend's endpoints that the engagement part's jobs call (see StubBackend). */
package backend;

final class EngagementEndpoints {
    private EngagementEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
