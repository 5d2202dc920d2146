/*
 * Returns an app's version code as a long: on API 28 (P) and later it reads getLongVersionCode
 * through the nested helper, and on earlier releases it widens the int versionCode field.
 */
package app.version;

import android.content.pm.PackageInfo;
import android.os.Build;

public abstract class VersionCompat {
    public static long getVersionCode(PackageInfo info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return LongVersionApi.readLongVersionCode(info);
        }
        return info.versionCode;
    }
    
    private static abstract class LongVersionApi {
        static long readLongVersionCode(PackageInfo info) {
            return info.getLongVersionCode();
        }
    }
}
