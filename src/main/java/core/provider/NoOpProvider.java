/*
 * A stateless ValueProvider singleton; the private constructor leaves INSTANCE as its only object.
 */
package core.provider;

public final class NoOpProvider implements ValueProvider {
    public static final NoOpProvider INSTANCE = new NoOpProvider();

    private NoOpProvider() {
    }
}
