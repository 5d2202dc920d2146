package config;

/**
 * Settings of the Wialon tracking requests that ClientInteractor sends.
 */
public final class WialonConfig {

    /**
     * Data flags of core/search_item: the unit's base data (1) and its last message and position
     * (0x400).
     */
    public static final int WIALON_SEARCH_PARAMS = 0x1 | 0x400;

    /**
     * Seconds between two position requests for a car.
     */
    public static final long WIALON_GET_CAR_SLEEPING_SLICE_DELAY = 3L;

    private WialonConfig() {
    }
}
