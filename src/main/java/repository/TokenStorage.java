package repository;

/**
 * Plain synchronous getters and setters; no method here suspends.
 */
public interface TokenStorage {
    void setAccessToken(String token);

    void setRefreshToken(String token);

    String getAccessToken();

    String getRefreshToken();

    String getDeviceId();

    void setDeviceId(String deviceId);
}
