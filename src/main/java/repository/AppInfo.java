package repository;

/**
 * All methods are synchronous; resetInstallId is the only one that mutates state.
 */
public interface AppInfo {
    String getOsType();

    String getDeviceModel();

    String getInstallId();

    String getOsVersion();

    void resetInstallId();

    int getVersionCode();

    String getVersionName();
}
