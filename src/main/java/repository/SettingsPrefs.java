package repository;

import gb.cydatra.pro.domain.model.RatingsOrderType;

/**
 * Synchronous preference accessors; no method suspends.
 */
public interface SettingsPrefs {
    void clear();

    String getDeviceToken();

    String getLanguage();

    /**
     * Returns a long, and the type does not fix its unit; read it in the same unit setLastSyncTime
     * wrote.
     */
    long getLastSyncTime();

    kotlin.Pair<Long, Long> getLocale();

    boolean isNotificationsEnabled();

    String getPhone();

    String getRegion();

    RatingsOrderType getRatingsOrder();

    String getTheme();

    boolean isAnalyticsEnabled();

    boolean isDebugMode();

    void setAnalyticsEnabled(boolean enabled);

    void setDebugMode(boolean enabled);

    void setDeviceToken(String token);

    boolean isTutorialShown();

    void setLanguage(String language);

    void setLastSyncTime(long time);

    /** The last shop of the user that is not a demo shop, kept when a demo catalog is opened. */
    void setLastShopId(String shopId);

    void setLocale(kotlin.Pair<Long, Long> locale);

    void setNotificationsEnabled(boolean enabled);

    void setRatingsOrder(RatingsOrderType orderType);

    void setRegion(String region);

    void setSessionId(String sessionId);

    void setTheme(String theme);

    void setTutorialShown(boolean shown);
}
