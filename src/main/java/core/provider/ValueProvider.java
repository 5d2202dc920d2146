package core.provider;

/** What a screen reads from DefaultProviders' composition local; NoOpProvider is its default. */
public interface ValueProvider {
}
