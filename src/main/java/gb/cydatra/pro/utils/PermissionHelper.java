/*
 * Wraps Android runtime permission checks and requests and reports outcomes to a
 * PermissionCallback given at construction. requestPermission reports an already granted
 * permission at once and otherwise asks the system. The activity must then pass the system's
 * answer to onRequestPermissionsResult, which calls the callback for each entry. The static
 * request asks the system without involving any callback.
 */
package gb.cydatra.pro.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {
    private final PermissionCallback callback;

    public PermissionHelper(PermissionCallback callback) {
        this.callback = callback;
    }

    public void requestPermission(Activity activity, String permission, int requestCode) {
        boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            callback.onPermissionGranted(requestCode);
        } else {
            launchPermissionRequest(activity, permission, requestCode);
        }
    }

    /**
     * Reports per entry, so a multi-permission result can fire callbacks several times with the
     * same requestCode, and an empty grantResults fires none. On a denial, onPermissionNotGranted
     * comes first, then onPermissionDenied with never_ask_again true when the system says no
     * rationale should be shown; permissions must be at least as long as grantResults.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults, String[] permissions, Activity activity, String messageDenied, String locationServices) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionGranted(requestCode);
            } else {
                callback.onPermissionNotGranted(requestCode);
                callback.onPermissionDenied(!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]), permissions[i], requestCode, messageDenied, locationServices);
            }
        }
    }

    /** Asks for the permission unless it is granted; the answer goes to the caller's onRequestPermissionsResult. */
    public static void request(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public void launchPermissionRequest(Activity activity, String permission, int requestCode) {
        // A requestCode of 0 sends no request, so neither the system dialog nor any callback
        // follows.
        if (requestCode != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public interface PermissionCallback {
        void onPermissionDenied(boolean never_ask_again, String permission, int requestCode, String messageDenied, String locationServices);
        void onPermissionGranted(int requestCode);
        void onPermissionNotGranted(int requestCode);
    }
}
