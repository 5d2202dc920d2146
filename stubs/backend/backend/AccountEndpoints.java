/* The stand-in backend's endpoints that the account part's jobs call (see StubBackend). */
package backend;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(StubBackend backend) {
    }
}
