package repository;

import gb.cydatra.pro.domain.model.RatingsOrderType;

/**
 * Synchronous preference accessors; no method suspends.
 */
public interface SettingsPrefs {
    void clear();

    String getImei();

    String getPushToken();

    /**
     * Returns a long, and the type does not fix its unit; read it in the same unit setLastSmsQueryTime
     * wrote.
     */
    long getLastSmsQueryTime();

    kotlin.Pair<Long, Long> getOrderHistoryPeriod();

    boolean isNotificationsEnabled();

    String getPhone();

    String getCurrentShopId();

    RatingsOrderType getRatingsOrder();

    String getPreviousNonDemoShopId();

    boolean isAnalyticsEnabled();

    boolean isFontFixingEnabled();

    void setAnalyticsEnabled(boolean enabled);

    void setFontFixingEnabled(boolean enabled);

    void setPushToken(String token);

    boolean isSyncNeededAfterDbSwitch();

    void setImei(String imei);

    void setLastSmsQueryTime(long time);

    /** The last shop of the user that is not a demo shop, kept when a demo catalog is opened. */
    void setLastShopId(String shopId);

    void setOrderHistoryPeriod(kotlin.Pair<Long, Long> period);

    void setNotificationsEnabled(boolean enabled);

    void setRatingsOrder(RatingsOrderType orderType);

    void setPhone(String phone);

    void setCurrentShopId(String shopId);

    void setPreviousNonDemoShopId(String shopId);

    void setSyncNeededAfterDbSwitch(boolean needed);
}
