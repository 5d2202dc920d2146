package repository;

/**
 * All methods are synchronous; resetCaches is the only one that mutates state.
 */
public interface AppInfo {
    String getBuildType();

    String getDeviceModel();

    String getInstallId();

    String getOsVersion();

    void resetCaches();

    int getVersionCode();

    String getVersionName();
}
