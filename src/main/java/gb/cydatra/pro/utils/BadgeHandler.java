package gb.cydatra.pro.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the number on the app's launcher icon: the badge-count broadcast that launchers with icon
 * badges listen to, naming the app's package and launcher activity. A count of 0 clears it.
 */
public class BadgeHandler {
    private final Context context;

    public BadgeHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public void updateBadge(long count) {
        setCount(count);
    }

    public void setCount(long count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        Intent badge = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        badge.putExtra("badge_count", (int) count);
        badge.putExtra("badge_count_package_name", context.getPackageName());
        badge.putExtra("badge_count_class_name", launcher == null ? "" : launcher.getClassName());
        context.sendBroadcast(badge);
    }
}
